/*
 * Keeps activities in a list of weak references, ordered by when each was last added, so tracking
 * never holds an activity in memory. addActivity and removeActivity change the list; the finish
 * methods and hasActivity only read it, matching on exact runtime class.
 */
package app.ui.activitystack

import android.app.Activity
import java.lang.ref.WeakReference

object ActivityStack {

  @JvmField
  val activities = mutableListOf<WeakReference<Activity>>()

  @JvmStatic
  fun removeActivity(activity:Activity){
    activities.remove(getActivity(activity) ?:return)
  }

  @JvmStatic
  fun addActivity(activity:Activity){
    // An activity that is already tracked is removed and added again, which moves it to the end.
    getActivity(activity)?.let {
      activities.run {
        remove(it)
        add(WeakReference(activity))
      }
    } ?: activities.add(WeakReference(activity))
  }

  @JvmStatic
  fun finishActivity(clazz:Class<*>){
    // findLast picks the most recently added instance of that class.
    activities.findLast {
      it.get()?.javaClass==clazz
    }?.let {
      it.get()?.finish()
    }
  }

  @JvmStatic
  fun finishAll(){
    activities.forEach {
      it.get()?.finish()?:return@forEach
    }
  }

  @JvmStatic
  fun finishAllExcept(clazz:Class<*>){
    activities.forEach {
      if(it.get()?.javaClass == clazz) return@forEach
      it.get()?.finish()?:return@forEach
    }
  }

  @JvmStatic
  fun hasActivity(clazz:Class<*>):Boolean{
    return activities.find {
      it.get()?.javaClass == clazz
    } != null
  }

  fun getActivity(activity:Activity):WeakReference<Activity>?{
    return activities.find { it.get() == activity }
  }

  fun getActivity(clazz:Class<*>):WeakReference<Activity>?{
    return activities.find {
      it.get()?.javaClass == clazz
    }
  }
}
