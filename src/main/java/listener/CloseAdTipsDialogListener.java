package listener;

/** The choices made in CloseAdTipsPopupWindows. */
public interface CloseAdTipsDialogListener {

    /** The VIP section's button. */
    void onPrimaryAction();

    /** The ad section's button. */
    void onSecondaryAction();
}
