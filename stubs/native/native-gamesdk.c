/*
 * Stand-in for the mini-game module's native library "native-gamesdk" (not in this repository).
 * app.cmgame.AccountManager loads it with System.loadLibrary and the Java code declares no native
 * method, so the stand-in only has to exist: the build compiles this file with gcc into
 * target/native/libnative-gamesdk.so, and the tests find it through java.library.path.
 */
