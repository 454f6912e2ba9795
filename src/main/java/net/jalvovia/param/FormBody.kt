package net.jalvovia.param

/** The parameters of a form request made with RxHttp.postForm. */
typealias FormBody = rxhttp.wrapper.param.FormParam
