/*
 * Declares two callbacks on a ScopeStack: entry also receives the ScopeLifecycle.
 */
package unnamed;

interface ScopeListener {
    void onScopeEntered(ScopeStack stack, Scope scope, ScopeLifecycle lifecycle);

    void onScopeExited(ScopeStack stack, Scope scope);
}
