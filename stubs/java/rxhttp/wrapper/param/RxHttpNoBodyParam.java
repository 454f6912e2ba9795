// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.param;

/** What RxHttp.get returns: parameters go in the query string. */
public class RxHttpNoBodyParam extends RxHttp<NoBodyParam, RxHttpNoBodyParam> {

    public RxHttpNoBodyParam(NoBodyParam param) {
        super(param);
    }
}
