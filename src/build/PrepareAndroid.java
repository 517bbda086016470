/*
 * Runs main once as a build step: it reads the main and test AAR lists, unzips each AAR once under
 * target/aars, extracts its jars into classes or test-classes and its assets into target/assets,
 * then runs aapt and writes the properties file. Extracting the main AARs' classes also fills the
 * sorted package set that becomes aapt's --extra-packages, so extraction must finish before the
 * aapt command is built. An IOException or a nonzero aapt exit ends the run before the properties
 * file is written.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the build, run by Maven before compiling (java src/build/PrepareAndroid.java TARGET FRAMEWORK_APK):
 * unpacks the AARs that the dependency plugin listed, puts their classes on the class paths, merges the assets,
 * runs aapt once over the app's and the libraries' resources (R sources and target/resources.ap_) and writes the
 * test_config.properties that tells Robolectric where the manifest, resources and assets are.
 */
public class PrepareAndroid {

    private static final String APP_PACKAGE = "com.shop.welcome";
    /**
     * Matches slash-form names of R inner classes in class bytes and needs at least two lowercase
     * segments before /R$; in androidx/appcompat/R$string, group 1 is androidx/appcompat.
     */
    private static final Pattern R_REFERENCE = Pattern.compile("([a-z][a-z0-9_]*(?:/[a-z][a-z0-9_]*)+)/R\\$[a-z]+");

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        String framework = args[1];
        Path base = target.getParent();
        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> testAars = readList(target.resolve("aars-test.txt"));
        // An AAR on both lists stays only in mainAars, so its classes go to target/classes alone.
        testAars.removeAll(mainAars);

        Path aarRoot = target.resolve("aars");
        Path assets = target.resolve("assets");
        Files.createDirectories(assets);
        // The app's assets are copied first and each main AAR's assets over them with
        // REPLACE_EXISTING, so a same-named library asset wins.
        copyTree(base.resolve("src/main/assets"), assets);
        List<String> resDirs = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res").toString());
        Set<String> packages = new TreeSet<>();
        for (Path aar : mainAars) {
            Path dir = unpack(aar, aarRoot);
            copyClasses(dir, target.resolve("classes"), packages);
            copyTree(dir.resolve("assets"), assets);
            // Turning backslashes into slashes lets the group test work on Windows paths too; AARs
            // under com/android/support or android/arch still give classes and assets, but their
            // res is not passed to aapt.
            String path = aar.toString().replace('\\', '/');
            boolean oldSupport = path.contains("/com/android/support/") || path.contains("/android/arch/");
            if (!oldSupport && Files.isDirectory(dir.resolve("res"))) {
                resDirs.add(dir.resolve("res").toString());
            }
        }
        for (Path aar : testAars) {
            copyClasses(unpack(aar, aarRoot), target.resolve("test-classes"), new TreeSet<>());
        }
        // The app's own package is not sent as an extra package; the config names it through
        // android_custom_package.
        packages.remove("android");
        packages.remove(APP_PACKAGE);

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // -m writes R.java under package folders inside -J, -I compiles against the framework
        // file, and -F writes the packaged resources; the app's res is always the first -S.
        List<String> aapt = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        for (String res : resDirs) {
            aapt.add("-S");
            aapt.add(res);
        }
        aapt.add("-A");
        aapt.add(assets.toString());
        aapt.add("--extra-packages");
        aapt.add(String.join(":", packages));
        // aapt's output goes to the build log, and a nonzero exit throws, so no config is written
        // for a failed package.
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * Splits one line on the platform path separator; trim drops the trailing newline and empty
     * items are skipped, so an empty file gives an empty list.
     */
    private static List<Path> readList(Path file) throws IOException {
        String text = Files.readString(file).trim();
        List<Path> list = new ArrayList<>();
        for (String item : text.split(java.io.File.pathSeparator)) {
            if (!item.isEmpty()) {
                list.add(Paths.get(item));
            }
        }
        return list;
    }

    /** Unpacks an AAR into target/aars/, the folder named with the last group segment too (runtime-1.1.1 twice). */
    private static Path unpack(Path aar, Path root) throws IOException {
        // For a path ending lifecycle/runtime/1.1.1/runtime-1.1.1.aar the third parent is
        // lifecycle, so the folder is lifecycle-runtime-1.1.1; an existing folder is reused
        // without unzipping again.
        String group = aar.getParent().getParent().getParent().getFileName().toString();
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = root.resolve(group + "-" + name);
        if (!Files.isDirectory(dir)) {
            unzip(Files.newInputStream(aar), dir, null);
        }
        return dir;
    }

    private static void copyClasses(Path aarDir, Path classes, Set<String> packages) throws IOException {
        List<Path> jars = new ArrayList<>();
        jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> list = Files.list(libs)) {
                jars.addAll(list.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()));
            }
        }
        for (Path jar : jars) {
            if (Files.exists(jar)) {
                unzip(Files.newInputStream(jar), classes, packages);
            }
        }
    }

    /** Unzips all but META-INF; with packages given, also collects the packages whose R classes the bytecode names. */
    private static void unzip(InputStream in, Path dir, Set<String> packages) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // META-INF is skipped so the manifests and signatures of many jars are not merged
                // into one folder; parent folders are made below because directory entries are
                // skipped.
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                Path out = dir.resolve(entry.getName()).normalize();
                if (!out.startsWith(dir)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                byte[] bytes = zip.readAllBytes();
                Files.write(out, bytes);
                if (packages != null && entry.getName().endsWith(".class")) {
                    // ISO-8859-1 maps each byte to exactly one char, so ASCII names in the
                    // constant pool can be matched directly.
                    Matcher matcher = R_REFERENCE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
                    while (matcher.find()) {
                        packages.add(matcher.group(1).replace('/', '.'));
                    }
                }
            }
        }
    }

    /**
     * A missing source is ignored; Files.walk lists each folder before its contents, so folders
     * exist before their files are copied.
     */
    private static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> walk = Files.walk(from)) {
            for (Path path : walk.collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(out);
                } else {
                    Files.copy(path, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
