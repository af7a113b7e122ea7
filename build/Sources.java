import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Copies src/main/java into the folder the compilers read, less the first-commit files that
 * README.md lists as left out of the build (the one list, between the "left-out" markers; each
 * line "- `path` reason" or "- `path` `path` ... reason": every backticked path before the reason,
 * a path under src/main/java, a folder when it ends with '/').
 * Usage: java build/Sources.java <basedir> <outDir> [listFile, README.md by default]
 */
public class Sources {
    public static void main(String[] args) throws IOException {
        Path base = Paths.get(args[0]), src = base.resolve("src/main/java"), out = Paths.get(args[1]);
        List<String> leftOut = new ArrayList<>();
        boolean in = false;
        for (String line : Files.readAllLines(base.resolve(args.length > 2 ? args[2] : "README.md"))) {
            if (line.contains("<!-- left-out -->")) in = true;
            else if (line.contains("<!-- /left-out -->")) in = false;
            else if (in && line.startsWith("- `"))
                for (int i = 2, end; i < line.length() && line.charAt(i) == '`'; i = end + 2) {
                    end = line.indexOf('`', i + 1);
                    leftOut.add(line.substring(i + 1, end));
                }
        }
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
        int copied = 0, skipped = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (leftOut.stream().anyMatch(l -> l.endsWith("/") ? rel.startsWith(l) : rel.equals(l))) {
                    skipped++;
                    continue;
                }
                Path target = out.resolve(rel);
                Files.createDirectories(target.getParent());
                Files.copy(p, target);
                copied++;
            }
        }
        System.out.println("Sources: " + copied + " files to " + out + ", " + skipped + " left out");
    }
}
