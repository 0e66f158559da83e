// Stand-in for EpMedia's EpVideo (VideoHandle, not served here): one input video, by path.
package VideoHandle;

public class EpVideo {
    /**
     * Only the path is held, while the library's EpVideo also takes edits such as clip, crop and
     * rotation.
     */
    private final String videoPath;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }
}
