// Stand-in for EpMedia's EpEditor (VideoHandle, not served here; it bundles ffmpeg): runs an ffmpeg
// command with the machine's ffmpeg (/usr/bin/ffmpeg) on a worker thread and reports to the listener.
package VideoHandle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {
    static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private EpEditor() {
    }

    /** Where an edit writes its result. */
    public static class OutputOption {
        /**
         * Only the output path is held. The library's OutputOption also carries settings such as
         * width, height, frame rate and bit rate that shape the ffmpeg command.
         */
        private final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /**
     * Runs ffmpeg with cmd, its arguments split on spaces (cmd must not name ffmpeg itself).
     * duration is the output's length in milliseconds, used for onProgress; with 0, progress is
     * reported only at the end.
     */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        List<String> command = new ArrayList<>();
        command.add(FFMPEG);
        for (String arg : cmd.trim().split(" +")) {
            command.add(arg);
        }
        new Thread(() -> run(command, duration, listener), "EpEditor").start();
    }

    private static void run(List<String> command, long duration, OnEditorListener listener) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            // Nothing answers ffmpeg's questions (such as whether to overwrite): it reads end of input.
            process.getOutputStream().close();
            try (BufferedReader log = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = log.readLine()) != null) {
                    Matcher m = TIME.matcher(line);
                    if (duration > 0 && m.find()) {
                        double ms = (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                                + Double.parseDouble(m.group(3))) * 1000;
                        listener.onProgress((float) Math.min(1.0, ms / duration));
                    }
                }
            }
            if (process.waitFor() != 0) {
                listener.onFailure();
                return;
            }
        } catch (Exception e) {
            listener.onFailure();
            return;
        }
        listener.onProgress(1f);
        listener.onSuccess();
    }
}
