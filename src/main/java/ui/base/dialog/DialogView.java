/*
 * Contract for dialog screens: setup hooks, an RxLifeScope for lifecycle-bound work, a context,
 * and activity launching by Kotlin class.
 */
package ui.base.dialog;

import android.content.Context;
import android.os.Bundle;

import com.rxjava.rxlife.RxLifeScope;

import kotlin.reflect.KClass;

public interface DialogView {

    void initView();

    void initData();

    RxLifeScope getLifeScope();

    Context getContext();

    void startActivity(KClass<?> clazz,
                       Bundle bundle);
}
