/*
 * A Runnable that also reports a name through getName, so a task can be identified.
 */
package app.game.misc;

/**
 * 带名称的任务
 */
public interface NamedTask extends Runnable {

    String getName();

}
