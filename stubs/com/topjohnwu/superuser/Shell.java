// Stand-in for libsu's Shell: runs commands in /bin/sh on this machine.
package com.topjohnwu.superuser;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Shell {

    // System property whose value is put in front of the PATH of the sh process.
    public static final String PATH_PROPERTY = "shell.path";

    // Working directory the last job left, so a later job starts there as in libsu's one shell.
    private static volatile File workDir;
    private static final String CWD_MARK = "@@shell-cwd=";

    private Shell() {
    }

    public static Job cmd(String... commands) {
        return new Job(commands);
    }

    public interface ResultCallback {
        void onResult(Result out);
    }

    public static final class Job {

        private final String[] commands;

        private Job(String[] commands) {
            this.commands = commands;
        }

        // Runs all commands in one sh process; stdout lines are the result, stderr is dropped.
        public Result exec() {
            List<String> out = new ArrayList<>();
            int code;
            try {
                ProcessBuilder builder = new ProcessBuilder("/bin/sh");
                builder.redirectError(ProcessBuilder.Redirect.DISCARD);
                File dir = workDir;
                if (dir != null && dir.isDirectory()) {
                    builder.directory(dir);
                }
                String extraPath = System.getProperty(PATH_PROPERTY);
                if (extraPath != null && !extraPath.isEmpty()) {
                    String path = builder.environment().get("PATH");
                    builder.environment().put("PATH", path == null ? extraPath : extraPath + File.pathSeparator + path);
                }
                Process process = builder.start();
                // Commands are fed on their own thread so a long output can't block the writer.
                new Thread(() -> {
                    try (OutputStream stdin = process.getOutputStream()) {
                        for (String command : commands) {
                            stdin.write((command + "\n").getBytes(StandardCharsets.UTF_8));
                        }
                        stdin.write(("__rc=$?; echo \"" + CWD_MARK + "$PWD\"; exit $__rc\n").getBytes(StandardCharsets.UTF_8));
                    } catch (Exception ignored) {
                        // The shell ended before reading every command.
                    }
                }).start();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        out.add(line);
                    }
                }
                code = process.waitFor();
                if (!out.isEmpty() && out.get(out.size() - 1).contains(CWD_MARK)) {
                    String last = out.remove(out.size() - 1);
                    int at = last.lastIndexOf(CWD_MARK);
                    workDir = new File(last.substring(at + CWD_MARK.length()));
                    if (at > 0) {
                        out.add(last.substring(0, at));
                    }
                }
            } catch (Exception e) {
                code = 1;
            }
            return new Result(out, code);
        }

        public void submit() {
            submit(null);
        }

        // Runs off the main thread and hands the result to the callback on the main thread.
        public void submit(ResultCallback callback) {
            new Thread(() -> {
                Result result = exec();
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
                }
            }).start();
        }
    }

    public static final class Result {

        private final List<String> out;
        private final int code;

        private Result(List<String> out, int code) {
            this.out = out;
            this.code = code;
        }

        public List<String> getOut() {
            return out;
        }

        public int getCode() {
            return code;
        }

        public boolean isSuccess() {
            return code == 0;
        }
    }
}
