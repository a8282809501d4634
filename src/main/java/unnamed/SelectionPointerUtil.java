/*
 * Builds the pointer Modifier chain for a text field. The chain tracks touch mode, handles tap
 * presses, runs mouse and drag selection gestures, and shows the text pointer icon. A tap focuses
 * the field, then either places the cursor at the tap or clears an existing selection.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class SelectionPointerUtil {

    public static Unit handleTap(EditState editState, EditContext editContext, boolean isInEditMode, boolean doubleTapEnabled, SelectionCallbacks selectionCallbacks, OffsetMapper offsetMapper, LayoutContext layoutContext) {
        // The edit-mode flag is passed inverted to tapToFocus.
        TextPointerHelper.tapToFocus(editState, editContext, !isInEditMode);
        if (editState.hasFocus() && doubleTapEnabled) {
            if (editState.getSelectionMode() != SelectionMode.Selection) {
                TextLayoutResult layoutResult = editState.getLayoutResult();
                // Before any text layout exists, the tap only focuses and moves no cursor.
                if (layoutResult != null) {
                    ClipboardHelper.INSTANCE.setCursorOffset(layoutContext.getPackedValue(), layoutResult, editState.getEditProcessor(), offsetMapper, editState.getOnValueChange());
                    // With empty text the cursor offset is still applied, but the selection mode
                    // stays unchanged.
                    if (editState.getTextDelegate().getText().length() > 0) {
                        editState.setSelectionMode(SelectionMode.Cursor);
                    }
                }
            } else {
                // A tap while in Selection mode clears the selection instead of moving the cursor.
                selectionCallbacks.deselect(layoutContext);

            }
        }
        return Unit.INSTANCE;
    }

    public static Unit updateTouchMode(EditState editState, boolean z) {
        editState.setInTouchMode(z);
        return Unit.INSTANCE;
    }

    public static final Modifier selectionModifier(Modifier eventAdapter, final SelectionCallbacks selectionCallbacks, final boolean doubleTapEnabled, MutableInteractionSource interactionSource, EditState editState, final EditContext editContext, final boolean isInEditMode, final OffsetMapper offsetMapper) {
        // Wrapping runs inside out: touch-mode listener first, then tap press, then pointerInput
        // keyed on the mouse and drag observers, then the hover icon.
        return PointerInputModifier.pointerHoverIconDefault(FocusModifier.pointerInput(SelectionGestures.onTapPress(PointerInputUtil.onTouchModeChanged(eventAdapter, (obj) ->
                        updateTouchMode(editState, (Boolean) obj)), interactionSource, doubleTapEnabled,
                (obj) -> handleTap(editState, editContext, isInEditMode, doubleTapEnabled, selectionCallbacks, offsetMapper, (LayoutContext) obj)), selectionCallbacks.getMouseObserver(), selectionCallbacks.getDragObserver(), new PointerInputEventHandler() {
            @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
            public final Object invoke(PointerInputScope pointerInputScope, ContinuationCallback continuationCallback) {
                Object i = PointerInputUtil.detectSelectionGestures(pointerInputScope, selectionCallbacks.getMouseObserver(), selectionCallbacks.getDragObserver(), continuationCallback);
                // The suspended marker is returned unchanged so the coroutine can resume later,
                // and any finished result collapses to Unit.
                return i == CoroutineSuspended.value() ? i : Unit.INSTANCE;
            }


        }), PointerIconSource.Companion.getText(), false, 2, null);
    }
}
