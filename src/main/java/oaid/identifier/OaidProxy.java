/*
 * Wraps a remote IBinder and sends one raw transaction that returns a string. transactString
 * writes the interface token, then each non-empty argument in order, calls transact with the given
 * code, and reads an exception marker followed by the string reply.
 */
package oaid.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

// Binder proxy used by OaidServiceProvider
public class OaidProxy implements IInterface {

    public IBinder remote;
    public String descriptor;

    public OaidProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String transactString(String packageName, String signatureHash, String idType, int code) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            // Empty arguments are left out rather than written as empty strings, so the parcel
            // layout shifts; an empty package name, for example, makes the signature hash the
            // first string after the token.
            if (!TextUtils.isEmpty(packageName)) {
                data.writeString(packageName);
            }
            if (!TextUtils.isEmpty(signatureHash)) {
                data.writeString(signatureHash);
            }
            if (!TextUtils.isEmpty(idType)) {
                data.writeString(idType);
            }
            remote.transact(code, data, reply, 0);
            reply.readException();
            String result = reply.readString();
            data.recycle();
            reply.recycle();
            return result;
        } catch (Throwable t) {
            try {
                data.recycle();
                reply.recycle();
            } catch (Exception e) {
            }
            return "";
        }
    }
}
