package app.ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerFactory {

  /**
   * If building the main-thread handler throws, result is null instead of failing object
   * initialization.
   */
  private val result: HandlerDispatcher? = runCatching {
    createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
  }.getOrNull()

  /**
   * Creates a handler on [looper]. When [async] is set, uses Handler.createAsync on API 28+,
   * otherwise the (Looper, Callback, boolean) constructor if it exists, else a plain handler.
   */
  @VisibleForTesting
  @JvmStatic
  fun createHandler(looper:Looper, async:Boolean): Handler {
    return if (async){
      if (Build.VERSION.SDK_INT >= 28){
        // createAsync is static, so invoke takes a null receiver.
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
      }else{
        try {
          // Falls back to a plain handler when this constructor is absent.
          Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java,java.lang.Boolean.TYPE).newInstance(looper,null, true)
        } catch (noSuchMethodException:NoSuchMethodException) {
          Handler(looper)
        }
      }
    }else{
      Handler(looper)
    }
  }
}
