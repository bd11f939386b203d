// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.FFmpeg): runs the command with the ffmpeg program of
// org.bytedeco:ffmpeg (its -gpl build, which has the libx264 encoder the app's commands name), as the SDK runs its
// native ffmpeg: given arguments pass as they are, a command string is split into arguments as the SDK splits it, the
// return code is ffmpeg's own and its log becomes the last command output.
package com.arthenica.mobileffmpeg;

import java.util.ArrayList;
import java.util.List;

public class FFmpeg {

    public static int execute(String command) {
        return Config.run(Config.program(org.bytedeco.ffmpeg.ffmpeg.class), parseArguments(command));
    }

    public static int execute(String[] arguments) {
        return Config.run(Config.program(org.bytedeco.ffmpeg.ffmpeg.class), java.util.Arrays.asList(arguments));
    }

    /** Splits at spaces outside single or double quotes; the quotes themselves are dropped. */
    static List<String> parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder argument = new StringBuilder();
        boolean singleQuoted = false;
        boolean doubleQuoted = false;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);
            boolean escaped = i > 0 && command.charAt(i - 1) == '\\';
            if (c == ' ' && !singleQuoted && !doubleQuoted) {
                if (argument.length() > 0) {
                    arguments.add(argument.toString());
                    argument.setLength(0);
                }
            } else if (c == '\'' && !escaped && !doubleQuoted) {
                singleQuoted = !singleQuoted;
            } else if (c == '"' && !escaped && !singleQuoted) {
                doubleQuoted = !doubleQuoted;
            } else {
                argument.append(c);
            }
        }
        if (argument.length() > 0) {
            arguments.add(argument.toString());
        }
        return arguments;
    }
}
