import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Writes src/main/res/values/public.xml: each resource that src/main/res defines and that a
 * hand-written R class of the first commit lists by number keeps that number. Type anim cannot
 * be pinned with aapt v1 (type 0x01 must be attr), so anim constants are left as they are; an id
 * that only a layout's "@+id/" defines is declared here too, as aapt v1 wants for a public id.
 * Run again after adding resources: java build/PublicIds.java [basedir]
 */
public class PublicIds {
    static final Pattern FIELD = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    static final Pattern NESTED = Pattern.compile("class\\s+(\\w+)\\s*\\{");

    public static void main(String[] args) throws IOException {
        Path base = Paths.get(args.length > 0 ? args[0] : ".");
        Path src = base.resolve("src/main/java"), res = base.resolve("src/main/res");
        Set<String> defined = definedResources(res);
        Map<String, Integer> pins = new TreeMap<>();
        Map<Integer, String> taken = new HashMap<>();
        Map<String, Integer> typeByte = new HashMap<>();
        List<Path> rFiles;
        try (Stream<Path> s = Files.walk(src)) {
            rFiles = s.filter(p -> p.getFileName().toString().matches("R(\\$\\w+)?\\.java")).sorted().collect(Collectors.toList());
        }
        for (Path f : rFiles) {
            String name = f.getFileName().toString(), text = Files.readString(f);
            String topType = name.startsWith("R$") ? name.substring(2, name.length() - 5) : null;
            String type = topType;
            for (String line : text.split("\n")) {
                Matcher n = NESTED.matcher(line);
                if (topType == null && n.find() && !n.group(1).equals("R")) type = n.group(1);
                Matcher m = FIELD.matcher(line);
                if (type == null || type.equals("anim") || !m.find()) continue;
                String key = type + "/" + m.group(1);
                int value = m.group(2).startsWith("0x") ? Integer.parseUnsignedInt(m.group(2).substring(2), 16) : Integer.parseInt(m.group(2));
                if (!defined.contains(key) || pins.containsKey(key) || taken.containsKey(value)) continue;
                int tb = (value >> 16) & 0xff;
                if (typeByte.getOrDefault(type, tb) != tb || typeByte.containsValue(tb) && !typeByte.containsKey(type)) continue;
                typeByte.put(type, tb);
                pins.put(key, value);
                taken.put(value, key);
            }
        }
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- Written by build/PublicIds.java: ids that the hand-written R classes give by number. -->\n<resources>\n");
        for (String key : pins.keySet()) {
            if (key.startsWith("id/") && !VALUE_IDS.contains(key)) out.append(String.format("    <item type=\"id\" name=\"%s\"/>%n", key.substring(3)));
        }
        for (Map.Entry<String, Integer> e : pins.entrySet()) {
            String[] tn = e.getKey().split("/");
            out.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n",
                    tn[0], ORIGINAL.getOrDefault(e.getKey(), tn[1]), e.getValue()));
        }
        Files.writeString(res.resolve("values/public.xml"), out.append("</resources>\n").toString());
        System.out.println("PublicIds: " + pins.size() + " pinned");
    }

    /** type/name as R writes it -> the resource's own name (styles keep their dots). */
    static final Map<String, String> ORIGINAL = new HashMap<>();
    /** ids that a values file declares. */
    static final Set<String> VALUE_IDS = new HashSet<>();

    /** type/name (dots as underscores) of every resource src/main/res defines. */
    static Set<String> definedResources(Path res) throws IOException {
        Set<String> out = new HashSet<>();
        Pattern value = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|integer|bool|plurals|array|item|declare-styleable)\\b([^>]*)>");
        Pattern attr = Pattern.compile("(name|type)=\"([^\"]+)\"");
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String dir = p.getParent().getFileName().toString(), type = dir.split("-")[0];
                String file = p.getFileName().toString();
                if (file.equals("public.xml")) continue;
                if (type.equals("values")) {
                    Matcher m = value.matcher(Files.readString(p));
                    while (m.find()) {
                        String tag = m.group(1), name = null, t = tag;
                        Matcher a = attr.matcher(m.group(2));
                        while (a.find()) { if (a.group(1).equals("name")) name = a.group(2); else t = a.group(2); }
                        if (name == null || tag.equals("declare-styleable")) continue;
                        if (tag.endsWith("-array")) t = "array";
                        add(out, t, name);
                        if (t.equals("id")) VALUE_IDS.add("id/" + name);
                    }
                } else {
                    add(out, type, file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
                }
                if (file.endsWith(".xml")) {
                    Matcher m = newId.matcher(Files.readString(p));
                    while (m.find()) add(out, "id", m.group(1));
                }
            }
        }
        return out;
    }

    static void add(Set<String> out, String type, String name) {
        String key = type + "/" + name.replace('.', '_');
        out.add(key);
        ORIGINAL.putIfAbsent(key, name);
    }
}
