import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin, single-file source launch with the jetifier on the class path:
 * java -cp JETIFIER AndroidBuild.java k=v ...).
 *
 * <p>0. Links every source file of src/main/java that is not on the pom's left-out list into the kept-sources
 * folder, which is all that javac and kotlinc compile.
 *
 * <p>1. Reads the AAR lists written by maven-dependency-plugin:build-classpath (Maven's resolution order:
 * dependents before their dependencies). 2. Unpacks each AAR under work/, and the classes of its classes.jar and
 * libs/*.jar into the main (or, for test-only AARs, the test) output directory, so that javac and surefire see them.
 * An AAR that still uses the support library is jetified first, as a whole (classes, res and manifest).
 * 3. Runs aapt (v1) once over the app res and every library res (app first = highest priority), generating R.java
 * for the app package and for every library package (--extra-packages), and a resources apk for Robolectric.
 */
public class AndroidBuild {
  public static void main(String[] argv) throws Exception {
    Map<String, String> a = new HashMap<>();
    for (String s : argv) {
      int i = s.indexOf('=');
      a.put(s.substring(0, i), s.substring(i + 1));
    }
    linkKeptSources(Paths.get(a.get("pom")), Paths.get(a.get("src")), Paths.get(a.get("kept")));
    List<Path> mainAars = readList(Paths.get(a.get("mainAars")));
    List<Path> allAars = readList(Paths.get(a.get("allAars")));
    Path work = Paths.get(a.get("work"));
    Path classes = Paths.get(a.get("classes"));
    Path testClasses = Paths.get(a.get("testClasses"));
    Path manifest = Paths.get(a.get("manifest"));
    Path appRes = Paths.get(a.get("res"));
    Path assets = Paths.get(a.getOrDefault("assets", "src/main/assets"));
    Path gen = Paths.get(a.get("gen"));
    Path apk = Paths.get(a.get("apk"));
    String framework = a.get("framework");
    String aapt = a.getOrDefault("aapt", "aapt");
    String extraArgs = a.getOrDefault("aaptArgs", "").trim();

    Files.createDirectories(work);
    List<Path> resDirs = new ArrayList<>();
    List<Path> assetDirs = new ArrayList<>();
    Set<String> packages = new LinkedHashSet<>();
    Set<String> usedNames = new LinkedHashSet<>();
    for (Path aar : allAars) {
      boolean test = !mainAars.contains(aar);
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      if (!usedNames.add(name)) {
        name = aar.getParent().getParent().getParent().getFileName() + "." + name;
      }
      Path dir = work.resolve(name);
      Path stamp = dir.resolve(".unpacked");
      if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0
          || !Files.isDirectory(test ? testClasses : classes)) {
        unzip(jetifyIfNeeded(aar, work.resolve("jetified").resolve(name + ".aar")), dir, e -> true);
        Path target = test ? testClasses : classes;
        Files.createDirectories(target);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
          try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
            s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
          }
        }
        for (Path jar : jars) {
          unzip(jar, target, e -> !e.endsWith("module-info.class") && !e.equals("META-INF/MANIFEST.MF"));
        }
        if (Files.isDirectory(dir.resolve("res"))) fixValuesForAaptV1(dir.resolve("res"));
        Files.write(stamp, new byte[0]);
      }
      if (test) continue; // resources of test-only AARs are not linked
      Path res = dir.resolve("res");
      if (Files.isDirectory(res) && !isEmptyDir(res)) resDirs.add(res);
      Path libAssets = dir.resolve("assets");   // e.g. libphonenumber's metadata, read through the AssetManager
      if (Files.isDirectory(libAssets) && !isEmptyDir(libAssets)) assetDirs.add(libAssets);
      Path libManifest = dir.resolve("AndroidManifest.xml");
      if (Files.exists(libManifest)) {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"")
            .matcher(new String(Files.readAllBytes(libManifest), StandardCharsets.UTF_8));
        if (m.find()) packages.add(m.group(1));
      }
    }

    List<String> cmd = new ArrayList<>();
    cmd.add(aapt);
    cmd.add("package");
    cmd.add("-f");
    cmd.add("-m");
    cmd.add("--auto-add-overlay");
    cmd.add("-M");
    cmd.add(manifest.toString());
    cmd.add("-I");
    cmd.add(framework);
    String androidAll = a.get("androidAll");
    if (androidAll != null && !androidAll.isEmpty()) {
      cmd.add("-I");
      cmd.add(frameworkStub(aapt, framework, Paths.get(androidAll), work.resolve("framework-stub")).toString());
    }
    // The app's res is copied (and fixed the same way) so that src/main/res can stay in aapt2 syntax.
    Path appResCopy = work.resolve("app-res");
    deleteTree(appResCopy);
    copyTree(appRes, appResCopy);
    fixValuesForAaptV1(appResCopy);
    inlineMacros(appResCopy, resDirs);
    cmd.add("-S");
    cmd.add(appResCopy.toString());
    for (Path r : resDirs) {
      cmd.add("-S");
      cmd.add(r.toString());
    }
    if (Files.isDirectory(assets)) {
      cmd.add("-A");
      cmd.add(assets.toString());
    }
    for (Path d : assetDirs) {
      cmd.add("-A");
      cmd.add(d.toString());
    }
    String appPackage = null;
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"")
        .matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
    if (m.find()) appPackage = m.group(1);
    packages.remove(appPackage);
    if (!packages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", packages));
    }
    cmd.add("-J");
    cmd.add(gen.toString());
    cmd.add("-F");
    cmd.add(apk.toString());
    if (!extraArgs.isEmpty()) {
      for (String x : extraArgs.split("\\s+")) cmd.add(x);
    }

    // Up-to-date check: skip aapt when the apk is newer than every input and the command is unchanged.
    Path cmdFile = work.resolve("aapt-command.txt");
    String cmdLine = String.join(" ", cmd);
    if (Files.exists(apk) && Files.exists(cmdFile)
        && new String(Files.readAllBytes(cmdFile), StandardCharsets.UTF_8).equals(cmdLine)
        && Files.isDirectory(gen)) {
      long apkTime = Files.getLastModifiedTime(apk).toMillis();
      long newest = Files.getLastModifiedTime(manifest).toMillis();
      newest = Math.max(newest, newestIn(appRes));
      for (Path r : resDirs) newest = Math.max(newest, newestIn(r));
      for (Path d : assetDirs) newest = Math.max(newest, newestIn(d));
      if (Files.isDirectory(assets)) newest = Math.max(newest, newestIn(assets));
      if (newest < apkTime) {
        System.out.println("[aapt] resources up to date: " + apk);
        return;
      }
    }
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    System.out.println("[aapt] " + cmdLine);
    long t0 = System.nanoTime();
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // aapt v1 warns thousands of times about the framework stub's ids beyond its API 29 tables; keep the rest
    try (java.io.BufferedReader out = new java.io.BufferedReader(new java.io.InputStreamReader(p.getInputStream()))) {
      for (String line; (line = out.readLine()) != null; ) {
        if (!line.startsWith("ResourceType W") && !line.contains("Package not found for resource #0101")) {
          System.out.println(line);
        }
      }
    }
    int rc = p.waitFor();
    if (rc != 0) {
      Files.deleteIfExists(apk);
      System.err.println("[aapt] failed with exit code " + rc);
      System.exit(rc);
    }
    Files.write(cmdFile, cmdLine.getBytes(StandardCharsets.UTF_8));
    System.out.printf("[aapt] %d library res dirs, %d extra packages, %.1f s%n", resDirs.size(), packages.size(),
        (System.nanoTime() - t0) / 1e9);
  }

  /** Reads the pom's left-out list and hard-links every other .java/.kt file of src into kept (anew each time). */
  static void linkKeptSources(Path pom, Path src, Path kept) throws IOException {
    String p = new String(Files.readAllBytes(pom), StandardCharsets.UTF_8);
    Matcher m = Pattern.compile("<leftOut>(.*?)</leftOut>", Pattern.DOTALL).matcher(p);
    Set<String> out = new java.util.HashSet<>();
    if (m.find()) {
      for (String line : m.group(1).split("\\s+")) if (!line.isBlank()) out.add(line.trim());
    }
    deleteTree(kept);
    int n = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        String rel = src.relativize(f).toString().replace('\\', '/');
        if (!(rel.endsWith(".java") || rel.endsWith(".kt")) || out.contains(rel)) continue;
        Path t = kept.resolve(rel);
        Files.createDirectories(t.getParent());
        try {
          Files.createLink(t, f.toAbsolutePath());
        } catch (IOException | UnsupportedOperationException e) {
          Files.copy(f, t, StandardCopyOption.COPY_ATTRIBUTES);
        }
        n++;
      }
    }
    System.out.println("[sources] " + n + " files compiled, " + out.size() + " left out (pom.xml <leftOut>)");
  }

  /** Jetifies an AAR that still refers to android.support (classes, layouts, manifest); returns what to unpack. */
  static Path jetifyIfNeeded(Path aar, Path jetified) throws Exception {
    // An AAR built against the support library names android/support classes and no androidx ones; an androidx
    // library may still hold "android.support." strings (keys, actions), which must stay as they are.
    boolean support = false;
    boolean androidx = false;
    try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(aar.toFile())) {
      for (java.util.Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements() && !androidx; ) {
        ZipEntry entry = e.nextElement();
        if (!entry.getName().endsWith(".jar")) continue;
        try (InputStream in = zip.getInputStream(entry)) {
          ZipInputStream jar = new ZipInputStream(in);
          for (ZipEntry c; !androidx && (c = jar.getNextEntry()) != null; ) {
            if (!c.getName().endsWith(".class")) continue;
            String bytes = new String(jar.readAllBytes(), StandardCharsets.ISO_8859_1);
            androidx = c.getName().startsWith("androidx/") || bytes.contains("Landroidx/");
            support |= bytes.contains("android/support/");
          }
        }
      }
    }
    support &= !androidx;
    if (!support) return aar;
    if (Files.exists(jetified) && Files.getLastModifiedTime(jetified).compareTo(Files.getLastModifiedTime(aar)) > 0) {
      return jetified;
    }
    Files.createDirectories(jetified.getParent());
    com.android.tools.build.jetifier.core.config.Config config =
        com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig();
    // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages,
    // stripSignatures, dataBindingVersion
    com.android.tools.build.jetifier.processor.Processor processor =
        com.android.tools.build.jetifier.processor.Processor.Companion.createProcessor3(
            config, false, false, true, false, true, null);
    processor.transform2(java.util.Collections.singleton(
        new com.android.tools.build.jetifier.processor.FileMapping(aar.toFile(), jetified.toFile())), true, false);
    System.out.println("[jetifier] " + aar.getFileName());
    return jetified;
  }

  private static final Pattern FRACTION_DIMEN =
      Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  private static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
  private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  private static final Pattern ANDROID_ATTR_WITH_FORMAT =
      Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"|name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\")");

  /**
   * Library res/values*.xml is written for aapt2. Rewrite the two aapt2-only constructs that aapt v1 rejects:
   * {@code <id name="x"/>} (aapt v1 wants {@code <item type="id" name="x"/>}) and a format on a reference to a
   * framework attribute inside declare-styleable ({@code <attr format="float" name="android:alpha"/>}: aapt v1
   * says "Attribute android:alpha has already been defined").
   */
  static void fixValuesForAaptV1(Path res) throws IOException {
    try (Stream<Path> dirs = Files.list(res)) {
      for (Path d : (Iterable<Path>) dirs.filter(Files::isDirectory)::iterator) {
        boolean values = d.getFileName().toString().startsWith("values");
        try (Stream<Path> files = Files.list(d)) {
          for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
            String xml = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            if (!values) {
              // aapt2 accepts a reference to an id that is declared (@+id) further down the file; aapt v1 does not.
              String fixed = xml.replace("=\"@id/", "=\"@+id/");
              if (!fixed.equals(xml)) Files.write(f, fixed.getBytes(StandardCharsets.UTF_8));
              continue;
            }
            String fixed = ID_TAG.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // aapt2 takes a fraction in <dimen>; aapt v1 only as an item with format="fraction"
            fixed = FRACTION_DIMEN.matcher(fixed)
                .replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // <macro> (aapt2, AGP 7+): remember name -> value in macros.properties, drop the element
            Matcher mm = MACRO.matcher(fixed);
            if (mm.find()) {
              java.util.Properties macros = new java.util.Properties();
              Path mf = res.resolveSibling("macros.properties");
              if (Files.exists(mf)) try (InputStream in = Files.newInputStream(mf)) { macros.load(in); }
              mm.reset();
              while (mm.find()) macros.setProperty(mm.group(1), mm.group(2).trim());
              try (OutputStream out = Files.newOutputStream(mf)) { macros.store(out, null); }
              fixed = MACRO.matcher(fixed).replaceAll("");
            }
            Matcher m = ANDROID_ATTR_WITH_FORMAT.matcher(fixed);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
              String name = m.group(1) != null ? m.group(1) : m.group(2);
              m.appendReplacement(sb, Matcher.quoteReplacement("<attr name=\"" + name + "\""));
            }
            m.appendTail(sb);
            fixed = sb.toString();
            if (!fixed.equals(xml)) Files.write(f, fixed.getBytes(StandardCharsets.UTF_8));
          }
        }
      }
    }
  }

  /** Replaces @macro/NAME (aapt2 only) by the macro's value in every xml file of the given res dirs. */
  static void inlineMacros(Path appRes, List<Path> libRes) throws IOException {
    java.util.Properties macros = new java.util.Properties();
    for (Path r : libRes) {
      Path mf = r.resolveSibling("macros.properties");
      if (Files.exists(mf)) try (InputStream in = Files.newInputStream(mf)) { macros.load(in); }
    }
    Path appMacros = appRes.resolveSibling("macros.properties");
    if (Files.exists(appMacros)) {
      try (InputStream in = Files.newInputStream(appMacros)) { macros.load(in); }
      Files.delete(appMacros);
    }
    if (macros.isEmpty()) return;
    List<Path> all = new ArrayList<>(libRes);
    all.add(appRes);
    for (Path r : all) {
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
          String xml = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
          if (!xml.contains("@macro/")) continue;
          for (int round = 0; round < 10 && xml.contains("@macro/"); round++) {
            Matcher m = MACRO_REF.matcher(xml);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
              String v = macros.getProperty(m.group(1));
              if (v == null) throw new IOException("unknown macro " + m.group() + " in " + f);
              m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            xml = sb.toString();
          }
          Files.write(f, xml.getBytes(StandardCharsets.UTF_8));
        }
      }
    }
  }

  /**
   * aapt v1 only has the API 29 framework (framework-res.apk). Newer libraries reference framework attributes and
   * colors added later (android:lStar in androidx.core 1.7+, @android:color/system_* in material's values-v31).
   * Build a small package "android" (id 0x01) with exactly those public resources, at the IDs that the android-all
   * jar's android.R gives (public framework IDs never change), to pass to aapt as a second -I.
   */
  static Path frameworkStub(String aapt, String framework, Path androidAll, Path dir) throws Exception {
    Path apk = dir.resolve("framework-stub.apk");
    if (Files.exists(apk) && Files.getLastModifiedTime(apk).compareTo(Files.getLastModifiedTime(androidAll)) > 0) {
      return apk;
    }
    Process dump = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    String out = new String(dump.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    dump.waitFor();
    Set<String> have = new java.util.HashSet<>();
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]{8} android:(\\w+)/([^:\\s]+):").matcher(out);
    while (m.find()) have.add(m.group(1) + "/" + m.group(2));
    StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int count = 0;
    try (java.net.URLClassLoader cl =
        new java.net.URLClassLoader(new java.net.URL[] {androidAll.toUri().toURL()}, null)) {
      for (String type : new String[] {"attr", "color"}) {
        int typeId = type.equals("attr") ? 0x0101 : 0x0106;
        for (java.lang.reflect.Field f : cl.loadClass("android.R$" + type).getDeclaredFields()) {
          if (f.getType() != int.class) continue;
          int id = f.getInt(null);
          if ((id >>> 16) != typeId || have.contains(type + "/" + f.getName())) continue;
          if (type.equals("attr")) values.append("  <attr name=\"").append(f.getName()).append("\"/>\n");
          else values.append("  <color name=\"").append(f.getName()).append("\">#ff000000</color>\n");
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, f.getName(), id));
          count++;
        }
      }
    }
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.write(dir.resolve("res/values/values.xml"), (values + "</resources>\n").getBytes(StandardCharsets.UTF_8));
    Files.write(dir.resolve("res/values/public.xml"), (pub + "</resources>\n").getBytes(StandardCharsets.UTF_8));
    Files.write(dir.resolve("AndroidManifest.xml"),
        "<manifest package=\"android\"/>\n".getBytes(StandardCharsets.UTF_8));
    Process p = new ProcessBuilder(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()).inheritIO().start();
    if (p.waitFor() != 0) throw new IOException("aapt failed to build " + apk);
    System.out.println("[aapt] framework stub: " + count + " attrs/colors newer than " + framework);
    return apk;
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : (Iterable<Path>) s.sorted(java.util.Comparator.reverseOrder())::iterator) Files.delete(p);
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t);
        else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
      }
    }
  }

  static List<Path> readList(Path file) throws IOException {
    List<Path> out = new ArrayList<>();
    String s = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim();
    if (s.isEmpty()) return out;
    for (String e : s.split(java.io.File.pathSeparator)) {
      if (e.trim().endsWith(".aar")) out.add(Paths.get(e.trim()));
    }
    return out;
  }

  static boolean isEmptyDir(Path d) throws IOException {
    try (Stream<Path> s = Files.list(d)) {
      return !s.findAny().isPresent();
    }
  }

  static long newestIn(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) {
      return s.mapToLong(p -> {
        try {
          return Files.getLastModifiedTime(p).toMillis();
        } catch (IOException e) {
          return Long.MAX_VALUE;
        }
      }).max().orElse(0);
    }
  }

  interface EntryFilter {
    boolean accept(String name);
  }

  static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
    Path root = dest.toAbsolutePath().normalize();
    try (InputStream in = Files.newInputStream(zip); ZipInputStream zin = new ZipInputStream(in)) {
      ZipEntry e;
      while ((e = zin.getNextEntry()) != null) {
        if (!filter.accept(e.getName())) continue;
        Path out = root.resolve(e.getName()).normalize();
        if (!out.startsWith(root)) throw new IOException("bad zip entry " + e.getName());
        if (e.isDirectory()) {
          Files.createDirectories(out);
        } else {
          Files.createDirectories(out.getParent());
          Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }
}
