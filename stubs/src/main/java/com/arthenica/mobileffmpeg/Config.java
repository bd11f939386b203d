// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.Config): the return codes and the output of the last
// FFmpeg/FFprobe run, and the running of the ffmpeg programs of org.bytedeco:ffmpeg for both.
package com.arthenica.mobileffmpeg;

import org.bytedeco.javacpp.Loader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    static volatile String lastCommandOutput = "";

    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }

    /** The path of the program the class names, unpacked from its jar (the -gpl build of this platform). */
    static synchronized String program(Class<?> type) {
        if (System.getProperty("org.bytedeco.javacpp.platform.extension") == null) {
            System.setProperty("org.bytedeco.javacpp.platform.extension", "-gpl");
        }
        return Loader.load(type);
    }

    /** Runs the program on the arguments with no input, as the library does; its log is the last output. */
    static int run(String program, List<String> arguments) {
        List<String> command = new ArrayList<>();
        command.add(program);
        command.addAll(arguments);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
            lastCommandOutput = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return process.waitFor();
        } catch (IOException e) {
            lastCommandOutput = String.valueOf(e);
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            lastCommandOutput = String.valueOf(e);
            return RETURN_CODE_CANCEL;
        }
    }
}
