/*
 * Returns Object, so callers cast to the component type they expect.
 */
package unnamed;

/** An activity that holds a component to inject from. */
public interface ComponentManagerHolder {
    Object generatedComponent();
}
