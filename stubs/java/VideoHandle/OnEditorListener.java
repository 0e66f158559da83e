// Stand-in for EpMedia's OnEditorListener (VideoHandle, not served here). Called on EpEditor's worker thread.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** progress runs from 0 to 1. */
    void onProgress(float progress);
}
