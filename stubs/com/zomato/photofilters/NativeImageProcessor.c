/*
 * Stand-in for the photo-filters library's native library, which the app loads with
 * System.loadLibrary("NativeImageProcessor"). The stand-in's filters do their pixel work in Java,
 * so this library holds no code; build-tools/android-resources.sh builds it for this machine.
 */
