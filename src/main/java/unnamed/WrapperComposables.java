/*
 * Holds one cached composable lambda under a fixed group key. Its body emits no UI and only
 * records trace start and end events while tracing is active.
 */
package unnamed;

public final class WrapperComposables {
    public static final WrapperComposables INSTANCE = new WrapperComposables();
    private static ComposableFunction composableLambda = ComposableLambdaFactory.create(-1759434350, false, (ComposableFunction) (composer, status) -> wrapperContent((Composer) composer, (Integer) status));

    public static Unit wrapperContent(Composer composer, int number) {
        // (number & 3) != 2 is the changed test: a status of 2 gives false, which lets the
        // composer skip the group when it allows skipping.
        if (composer.shouldExecute((number & 3) != 2, number & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1759434350, number, -1, "androidx.compose.ui.platform.ComposableSingletons$Wrapper_androidKt.lambda$-1759434350.<anonymous> (Wrapper.android.kt:101)");
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            // Skipping jumps past the group, so neither trace call runs.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final ComposableFunction getComposableLambda() {
        return composableLambda;
    }
}
