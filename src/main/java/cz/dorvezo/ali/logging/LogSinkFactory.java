/*
 * Builds one shared set of log sinks at class load and hands them out. Both switching sinks start
 * on LOGCAT, which fans each entry out to a Logcat sink that can be turned off and to a cache.
 * switchToNativeLogSink moves both switching sinks to their native sinks and replays the cache
 * into the normal one.
 */
package cz.dorvezo.ali.logging;

public final class LogSinkFactory {
    private static final NativeLogSink sNativeLogSink = new NativeLogSink();
    private static final ImmediateNativeLogSink sImmediateNativeLogSink = new ImmediateNativeLogSink();
    private static final LogcatLogSink sLogcatLogSink = new LogcatLogSink();
    private static final DisableableLogSink sDisableableLogcatLogSink;
    private static final CachingLogSink sCachingLogSink;
    private static final MultiplexingLogSink sMultiplexingAndroidLogSink;
    private static final SwitchingLogSink sSwitchingImmediateLogSink;
    private static final SwitchingLogSink sSwitchingNormalLogSink;

    static {
        // isDebugBuild returns false, so Logcat output starts off while the cache still records
        // every entry.
        boolean enabled = shouldLogToJavaByDefault();
        sDisableableLogcatLogSink = new DisableableLogSink(sLogcatLogSink, enabled);
        sCachingLogSink = new CachingLogSink();
        LogSink[] sinks = {sDisableableLogcatLogSink, sCachingLogSink};
        sMultiplexingAndroidLogSink = new MultiplexingLogSink(sinks);
        sSwitchingImmediateLogSink = new SwitchingLogSink(SwitchingLogSink.SinkType.LOGCAT, sImmediateNativeLogSink, sMultiplexingAndroidLogSink);
        sSwitchingNormalLogSink = new SwitchingLogSink(SwitchingLogSink.SinkType.LOGCAT, sNativeLogSink, sMultiplexingAndroidLogSink);
    }

    private LogSinkFactory() {
    }

    public static LogSink getImmediateLogSink() {
        return sSwitchingImmediateLogSink;
    }

    public static LogSink getLogcatLogSink() {
        return sDisableableLogcatLogSink;
    }

    public static LogSink getNormalLogSink() {
        return sSwitchingNormalLogSink;
    }

    private static boolean isDebugBuild() {
        return false;
    }

    public static boolean shouldLogToJavaByDefault() {
        return isDebugBuild();
    }

    public static void switchToNativeLogSink() {
        sSwitchingImmediateLogSink.setSinkType(SwitchingLogSink.SinkType.NATIVE);
        sSwitchingNormalLogSink.setSinkType(SwitchingLogSink.SinkType.NATIVE);
        // The switch must come first: draining while still on LOGCAT would feed each replayed
        // entry back into the cache being drained.
        sCachingLogSink.dumpAllAndWipe(sSwitchingNormalLogSink);
    }
}
