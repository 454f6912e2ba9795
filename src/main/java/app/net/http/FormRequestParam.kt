package app.net.http

/** The parameters of a form request made with RxHttp.postForm. */
typealias FormRequestParam = rxhttp.wrapper.param.FormParam
