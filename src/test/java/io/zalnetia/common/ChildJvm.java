/*
 * Runs a test class's main in a new JVM and collects what it reports. run starts the child with
 * the parent's class path, optionally swapping the compiled main classes for a freshly packed jar.
 * It passes the path of a properties file as the child's only argument. The child's main hands
 * that argument and its values to report, which writes the file. run reads the file back once the
 * child exits with status 0 within 60 seconds.
 */
package io.zalnetia.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.spi.ToolProvider;

/**
 * Runs a test class's main in a new JVM without the test mode, in the given user.home and with the
 * given environment. With a jar folder, the main classes run from zalnetia-core.jar packed there, as
 * an installed app runs. Returns the values that main reports.
 */
final class ChildJvm {

    static Properties run(Class<?> main, Path jarFolder, Path home, Map<String, String> env) throws Exception {
        // The folder holding the compiled main classes, found from where InstallationConstants was
        // loaded.
        String classes = Path.of(InstallationConstants.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                .toString();
        List<String> classPath = new ArrayList<>(List.of(System.getProperty("java.class.path").split(File.pathSeparator)));
        if (jarFolder != null) {
            Path jar = Files.createDirectories(jarFolder).resolve("zalnetia-core.jar");
            ToolProvider.findFirst("jar").orElseThrow()
                    .run(System.out, System.err, "--create", "--file", jar.toString(), "-C", classes, ".");
            // The jar takes the folder's place in the class path; indexOf gives -1 if the folder
            // is not listed, and set then throws IndexOutOfBoundsException.
            classPath.set(classPath.indexOf(classes), jar.toString());
        }
        Path values = Files.createDirectories(home).resolve("child-values.properties");
        ProcessBuilder builder = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", String.join(File.pathSeparator, classPath), "-Duser.home=" + home, main.getName(), values.toString())
                .directory(home.toFile())
                .inheritIO();
        // The builder starts with a copy of this JVM's environment; these entries add to it or
        // replace entries of the same name.
        builder.environment().putAll(env);
        Process process = builder.start();
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, process.exitValue());
        Properties reported = new Properties();
        try (Reader in = Files.newBufferedReader(values)) {
            reported.load(in);
        }
        return reported;
    }

    /**
     * Called by the child's main with its arguments.
     */
    static void report(String[] args, Map<String, Object> values) throws Exception {
        Properties reported = new Properties();
        // String.valueOf turns null into "null" and paths into their text, since Properties takes
        // only non-null strings.
        values.forEach((key, value) -> reported.setProperty(key, String.valueOf(value)));
        try (Writer out = Files.newBufferedWriter(Path.of(args[0]))) {
            reported.store(out, null);
        }
    }

    private ChildJvm() {
    }
}
