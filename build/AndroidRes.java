// Android resource step of the Maven build: Debian's aapt v1 + AARs, without Gradle or the Android SDK.
// Run as a single-file Java 17 program (no compile step) by exec-maven-plugin in generate-sources:
//   java build/AndroidRes.java <basedir> <targetDir> <frameworkResApk> <androidAllJar> <aarListFile> <extraPackages>
// 1. unpacks every AAR: classes.jar + libs/*.jar -> <target>/classes, res/ -> <target>/aar-res/<n>-<name>
//    (rewritten into what aapt v1 accepts), reads each AAR's package and R.txt;
// 2. builds <target>/aapt/android-compat.apk: the public framework resources newer than framework-res.apk;
// 3. runs aapt package -> <target>/aapt/resources.ap_ and <target>/aapt/R.txt;
// 4. writes compact R.java files for the app, the extra packages and every library package
//    into <target>/generated-sources/aapt.
// Skips everything ("AndroidRes: up to date") when its inputs are unchanged.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    static final List<String> FRAMEWORK_TYPES = List.of("attr", "color", "style", "dimen", "drawable", "id", "string",
            "integer", "bool", "array", "layout", "anim", "animator", "interpolator", "fraction", "mipmap", "plurals",
            "raw", "transition", "xml");
    static final Pattern LOG_NOISE = Pattern.compile("^\\S+ [VDIW] \\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.?\\d*\\s.*");
    static final Pattern SPEC = Pattern.compile("spec resource 0x([0-9a-f]{8}) android:(\\w+)/([^:]+): flags=0x4");
    static final Pattern PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_EL = Pattern.compile("[ \\t]*<macro\\b[^>]*?(/>|>.*?</macro>)[ \\t]*(\\r?\\n)?", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id(?=[\\s/>])");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen(\\s[^>]*)>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern ITEM_TAG = Pattern.compile("<item\\b[^>]*>");
    static final Pattern NAME = Pattern.compile("\\sname=\"([^\"]+)\"");
    static final Pattern ID_REF = Pattern.compile("@\\+?id/([\\w.]+)");
    static final Pattern SIGNATURE = Pattern.compile("META-INF/(MANIFEST\\.MF|[^/]+\\.(SF|RSA|DSA|EC))", Pattern.CASE_INSENSITIVE);

    /** One unpacked AAR: its package, the "type/name" keys of its R.txt, its rewritten res dir (or null). */
    record Aar(String name, String pkg, Set<String> symbols, Path res) {}

    /** One R.txt line: "int attr foo 0x7f040001" or "int[] styleable Foo { 0x7f040001, 0x7f040002 }". */
    record Sym(String javaType, String type, String name, String value) {
        String key() { return type + "/" + name; }
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 6) {
            System.err.println("usage: java AndroidRes.java <basedir> <targetDir> <frameworkResApk> <androidAllJar> <aarListFile> <extraPackages|->");
            System.exit(2);
        }
        long t0 = System.nanoTime();
        Path base = Path.of(args[0]).toAbsolutePath(), target = Path.of(args[1]).toAbsolutePath();
        Path frameworkRes = Path.of(args[2]).toAbsolutePath(), androidAll = Path.of(args[3]).toAbsolutePath();
        String aarListText = Files.readString(Path.of(args[4])).trim().replaceAll("\\s*\\R\\s*", File.pathSeparator);
        List<String> extraPackages = args[5].equals("-") ? List.of() : split(args[5], ":");
        List<Path> aars = split(aarListText, File.pathSeparator).stream().map(Path::of).collect(Collectors.toList());
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        Path aaptDir = target.resolve("aapt"), aarResDir = target.resolve("aar-res"), classes = target.resolve("classes");
        Path gen = target.resolve("generated-sources/aapt"), stampFile = aaptDir.resolve("android-res.stamp");
        String appPkg = Files.exists(manifest) ? match(PACKAGE, Files.readString(manifest)) : null;
        if (appPkg == null) fail(manifest + " is missing or has no package=\"...\" (aapt v1 needs it)");

        String stamp = stamp(args, aarListText, aars, manifest, res, assets, frameworkRes, androidAll);
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(aaptDir.resolve("resources.ap_"))
                && Files.isDirectory(gen) && Files.isDirectory(classes)) {
            System.out.println("AndroidRes: up to date");
            return;
        }
        for (Path d : List.of(aaptDir, aarResDir, gen)) deleteTree(d);
        Files.createDirectories(aaptDir);
        Files.createDirectories(classes);

        // 1. AARs
        List<Aar> libs = new ArrayList<>();
        for (int i = 0; i < aars.size(); i++) libs.add(unpackAar(i + 1, aars.get(i), classes, aarResDir));

        // 2. framework resources newer than framework-res.apk
        Path compat = buildCompat(frameworkRes, androidAll, aaptDir);

        // 3. aapt
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--no-crunch", "-M", manifest.toString(), "-I", compat.toString(),
                "-I", frameworkRes.toString()));
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        for (Aar lib : libs) if (lib.res() != null) cmd.addAll(List.of("-S", lib.res().toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Path rAapt = aaptDir.resolve("r-aapt");
        Files.createDirectories(rAapt);
        cmd.addAll(List.of("-J", rAapt.toString(), "-F", aaptDir.resolve("resources.ap_").toString(),
                "--output-text-symbols", aaptDir.toString()));
        Files.writeString(aaptDir.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        run(cmd, 30);

        // 4. R.java files
        int written = writeRClasses(aaptDir.resolve("R.txt"), gen, appPkg, extraPackages, libs);

        Files.writeString(stampFile, stamp);
        System.out.printf("AndroidRes: %d AARs, %d R classes, %.1f s%n", aars.size(), written, (System.nanoTime() - t0) / 1e9);
    }

    // ---- 1. AARs ----------------------------------------------------------------------------------

    static Aar unpackAar(int n, Path aar, Path classes, Path aarResDir) throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        String pkg = null;
        Set<String> symbols = new LinkedHashSet<>();
        Map<String, byte[]> resFiles = new TreeMap<>();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String p = e.getName();
                if (e.isDirectory()) continue;
                try (InputStream in = zip.getInputStream(e)) {
                    if (p.equals("classes.jar") || p.matches("libs/[^/]+\\.jar")) unjar(in, classes);
                    else if (p.startsWith("res/")) resFiles.put(p.substring(4), in.readAllBytes());
                    else if (p.equals("AndroidManifest.xml")) pkg = match(PACKAGE, new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    else if (p.equals("R.txt"))
                        for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                            Sym s = parseSym(line);
                            if (s != null) symbols.add(s.key());
                        }
                }
            }
        }
        Path out = aarResDir.resolve(n + "-" + name);
        if (!resFiles.isEmpty()) {
            rewriteRes(resFiles);
            for (Map.Entry<String, byte[]> f : resFiles.entrySet()) {
                Path dest = out.resolve(f.getKey());
                Files.createDirectories(dest.getParent());
                Files.write(dest, f.getValue());
            }
        }
        return new Aar(name, pkg, symbols, resFiles.isEmpty() ? null : out);
    }

    /** Copies a jar's entries into dir, without the manifest and signature files. */
    static void unjar(InputStream jar, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || SIGNATURE.matcher(e.getName()).matches()) continue;
            Path dest = dir.resolve(e.getName()).normalize();
            if (!dest.startsWith(dir)) continue;
            Files.createDirectories(dest.getParent());
            Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites one AAR's res/ (path relative to res/ -> content) into what aapt v1 accepts. */
    static void rewriteRes(Map<String, byte[]> files) {
        Map<String, String> text = new TreeMap<>(), macros = new HashMap<>();
        for (Map.Entry<String, byte[]> f : files.entrySet())
            if (f.getKey().endsWith(".xml")) text.put(f.getKey(), new String(f.getValue(), StandardCharsets.UTF_8));
        for (Map.Entry<String, String> f : text.entrySet())
            if (f.getKey().startsWith("values"))
                for (Matcher m = MACRO_DEF.matcher(f.getValue()); m.find(); ) macros.put(m.group(1), m.group(2).trim());

        Set<String> usedIds = new TreeSet<>(), declaredIds = new HashSet<>();
        for (Map.Entry<String, String> f : text.entrySet()) {
            String t = f.getValue();
            if (f.getKey().startsWith("values")) {
                t = MACRO_EL.matcher(t).replaceAll("");
                t = ID_TAG.matcher(t).replaceAll("<item type=\"id\"").replace("</id>", "</item>");
                t = PERCENT_DIMEN.matcher(t).replaceAll("<item$1 type=\"dimen\">$2</item>");
                t = STYLEABLE.matcher(t).replaceAll(block -> Matcher.quoteReplacement(ATTR_TAG.matcher(block.group())
                        .replaceAll(tag -> Matcher.quoteReplacement(tag.group().contains("name=\"android:")
                                ? tag.group().replaceAll("\\s+format=\"[^\"]*\"", "") : tag.group()))));
                for (Matcher m = ITEM_TAG.matcher(t); m.find(); )
                    if (m.group().contains("type=\"id\"")) declaredIds.add(match(NAME, m.group()));
            }
            t = expandMacros(t, macros, 0);
            for (Matcher m = ID_REF.matcher(t); m.find(); ) usedIds.add(m.group(1));
            if (!t.equals(f.getValue())) files.put(f.getKey(), t.getBytes(StandardCharsets.UTF_8));
        }
        usedIds.removeAll(declaredIds);
        if (!usedIds.isEmpty())
            files.put("values/aapt1-ids.xml", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                    + usedIds.stream().map(id -> "    <item type=\"id\" name=\"" + id + "\"/>\n").collect(Collectors.joining())
                    + "</resources>\n").getBytes(StandardCharsets.UTF_8));
    }

    static String expandMacros(String t, Map<String, String> macros, int depth) {
        if (depth > 20 || !t.contains("@macro/")) return t;
        return MACRO_REF.matcher(t).replaceAll(m -> Matcher.quoteReplacement(macros.containsKey(m.group(1))
                ? expandMacros(macros.get(m.group(1)), macros, depth + 1) : m.group()));
    }

    // ---- 2. android-compat.apk --------------------------------------------------------------------

    /** Builds a package "android" with the public framework resources (real ids) that framework-res lacks. */
    static Path buildCompat(Path frameworkRes, Path androidAll, Path aaptDir) throws Exception {
        Set<String> have = new HashSet<>();
        Set<Integer> haveIds = new HashSet<>();
        Map<String, Integer> typeBytes = new HashMap<>();
        // the PUBLIC resources of framework-res.apk (API 29); its private ids may be reused by newer public ones
        for (String line : run(List.of("aapt", "dump", "resources", frameworkRes.toString()), 60)) {
            Matcher m = SPEC.matcher(line);
            if (!m.find()) continue;
            int id = Integer.parseUnsignedInt(m.group(1), 16);
            have.add(m.group(2) + "/" + m.group(3).replace('.', '_'));
            haveIds.add(id);
            typeBytes.put(m.group(2), (id >> 16) & 0xff);
        }
        StringBuilder values = new StringBuilder(), pub = new StringBuilder();
        int count = 0;
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : FRAMEWORK_TYPES) {
                Map<String, Integer> ids = new TreeMap<>();
                try {
                    for (Field f : Class.forName("android.R$" + type, false, cl).getFields())
                        if (f.getType() == int.class && Modifier.isStatic(f.getModifiers())) ids.put(f.getName(), f.getInt(null));
                } catch (ClassNotFoundException e) {
                    continue;
                }
                // aapt refuses two type bytes for one type: keep the framework's (or the most common) one
                int typeByte = typeBytes.getOrDefault(type, ids.values().stream()
                        .collect(Collectors.groupingBy(id -> (id >> 16) & 0xff, Collectors.counting()))
                        .entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0));
                for (Map.Entry<String, Integer> e : ids.entrySet()) {
                    int id = e.getValue();
                    if (id >>> 24 != 1 || ((id >> 16) & 0xff) != typeByte || haveIds.contains(id)
                            || have.contains(type + "/" + e.getKey())) continue;
                    String name = type.equals("style") ? e.getKey().replace('_', '.') : e.getKey();
                    values.append("  ").append(declaration(type, name)).append('\n');
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                    count++;
                }
            }
        }
        Path dir = aaptDir.resolve("compat"), apk = aaptDir.resolve("android-compat.apk");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
        run(List.of("aapt", "package", "-x", "-f", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), 60);
        System.out.println("AndroidRes: android-compat.apk declares " + count + " framework resources newer than " + frameworkRes.getFileName());
        return apk;
    }

    /** A placeholder definition of one framework resource: only its name and id matter. */
    static String declaration(String type, String name) {
        switch (type) {
            case "attr": return "<attr name=\"" + name + "\"/>";
            case "style": return "<style name=\"" + name + "\" parent=\"\"/>";
            case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
            case "string": return "<string name=\"" + name + "\"/>";
            case "array": return "<array name=\"" + name + "\"/>";
            case "plurals": return "<plurals name=\"" + name + "\"><item quantity=\"other\"/></plurals>";
            case "color": case "drawable": return "<item type=\"" + type + "\" name=\"" + name + "\">#00000000</item>";
            case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "integer": return "<integer name=\"" + name + "\">0</integer>";
            case "bool": return "<bool name=\"" + name + "\">false</bool>";
            case "fraction": return "<fraction name=\"" + name + "\">100%</fraction>";
            default: return "<item type=\"" + type + "\" name=\"" + name + "\">@null</item>";
        }
    }

    // ---- 4. R.java ---------------------------------------------------------------------------------

    static int writeRClasses(Path rTxt, Path gen, String appPkg, List<String> extraPackages, List<Aar> libs) throws IOException {
        Map<String, Sym> all = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            Sym s = parseSym(line);
            if (s != null) all.put(s.key(), s);
        }
        Map<String, Collection<Sym>> packages = new LinkedHashMap<>();
        packages.put(appPkg, all.values());
        for (String p : extraPackages) packages.put(p, all.values());
        Map<String, Set<String>> libKeys = new TreeMap<>();
        for (Aar lib : libs)
            if (lib.pkg() != null && !packages.containsKey(lib.pkg()) && !lib.symbols().isEmpty())
                libKeys.computeIfAbsent(lib.pkg(), k -> new HashSet<>()).addAll(lib.symbols());
        for (Map.Entry<String, Set<String>> e : libKeys.entrySet()) {
            packages.put(e.getKey(), all.values().stream().filter(s -> e.getValue().contains(s.key())).collect(Collectors.toList()));
            List<String> missing = e.getValue().stream().filter(k -> !all.containsKey(k)).sorted().collect(Collectors.toList());
            if (!missing.isEmpty())
                System.out.println("AndroidRes: " + e.getKey() + ".R: " + missing.size() + " symbols of its R.txt are not in this build, e.g. " + missing.get(0));
        }
        for (Map.Entry<String, Collection<Sym>> e : packages.entrySet()) writeR(gen, e.getKey(), e.getValue());
        return packages.size();
    }

    static void writeR(Path gen, String pkg, Collection<Sym> syms) throws IOException {
        Map<String, List<Sym>> byType = syms.stream().collect(Collectors.groupingBy(Sym::type, TreeMap::new, Collectors.toList()));
        StringBuilder sb = new StringBuilder("/* Generated by build/AndroidRes.java from target/aapt/R.txt. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, List<Sym>> t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (Sym s : t.getValue())
                sb.append("    public static final ").append(s.javaType()).append(' ').append(s.name()).append(" = ")
                        .append(s.javaType().equals("int[]") ? s.value().replace(" ", "") : s.value()).append(";\n");
            sb.append("  }\n");
        }
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.append("}\n"));
    }

    static Sym parseSym(String line) {
        String[] p = line.trim().split(" ", 4);
        return p.length == 4 && (p[0].equals("int") || p[0].equals("int[]")) ? new Sym(p[0], p[1], p[2], p[3].trim()) : null;
    }

    // ---- helpers -----------------------------------------------------------------------------------

    /** Hash of everything the outputs depend on. */
    static String stamp(String[] args, String aarList, List<Path> aars, Path... inputs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        StringBuilder sb = new StringBuilder(String.join("\n", args)).append('\n').append(aarList).append('\n');
        List<Path> files = new ArrayList<>(aars);
        files.add(script());
        for (Path in : inputs)
            if (Files.exists(in)) try (Stream<Path> s = Files.walk(in)) { s.filter(Files::isRegularFile).sorted().forEach(files::add); }
        for (Path f : files)
            sb.append(f).append(' ').append(Files.exists(f) ? Files.size(f) + " " + Files.getLastModifiedTime(f).toMillis() : "-").append('\n');
        return HexFormat.of().formatHex(md.digest(sb.toString().getBytes(StandardCharsets.UTF_8))) + "\n";
    }

    /** This program's source file, from the java command line. */
    static Path script() {
        return Arrays.stream(ProcessHandle.current().info().arguments().orElse(new String[0]))
                .filter(a -> a.endsWith("AndroidRes.java")).findFirst().map(a -> Path.of(a).toAbsolutePath())
                .orElse(Path.of("build/AndroidRes.java").toAbsolutePath());
    }

    /** Runs a command, returns its output without libandroidfw's log noise; prints it and exits 1 on failure. */
    static List<String> run(List<String> cmd, int shownOnSuccess) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> out;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            out = r.lines().filter(l -> !LOG_NOISE.matcher(l).matches()).collect(Collectors.toList());
        }
        int rc = p.waitFor();
        if (rc != 0) {
            out.forEach(System.err::println);
            fail(String.join(" ", cmd.subList(0, 2)) + " failed (exit " + rc + "); command: " + String.join(" ", cmd));
        }
        if (cmd.get(1).equals("package")) {
            out.stream().limit(shownOnSuccess).forEach(l -> System.out.println("  aapt: " + l));
            if (out.size() > shownOnSuccess) System.out.println("  aapt: ... " + (out.size() - shownOnSuccess) + " more lines");
        }
        return out;
    }

    static void fail(String message) {
        System.err.println("AndroidRes: ERROR: " + message);
        System.exit(1);
    }

    static String match(Pattern p, String s) {
        Matcher m = p.matcher(s);
        return m.find() ? m.group(1) : null;
    }

    static List<String> split(String s, String sep) {
        return Arrays.stream(s.split(Pattern.quote(sep))).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
