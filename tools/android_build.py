#!/usr/bin/env python3
"""The Android steps that Maven has no plugin for, run in generate-sources (see README).

1. Links every source file of src/main/java that the build list does not exclude into target/src.
2. Unpacks the AARs that maven-dependency-plugin copied (target/aar, target/aar-test): their classes
   into target/classes (test-only ones into target/test-classes), their res/ for aapt2.
3. Builds the resource table with aapt2 (Debian's aapt package) into target/resources.ap_, the ids of
   the checked-in R classes kept by tools/stable-ids.txt.
4. Writes one R.java for each of the app's R packages and each library package into
   target/generated-sources/r.
5. Writes test_config.properties, which tells Robolectric where the manifest, table and assets are.

Usage: android_build.py "<excluded globs, whitespace separated>"
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
JAVA = os.path.join(ROOT, "src/main/java")
RES = os.path.join(ROOT, "src/main/res")
ASSETS = os.path.join(ROOT, "src/main/assets")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.weldemex.selrivel"
# The R packages that the app's code imports: each gets the whole table.
APP_R_PACKAGES = [APP_PACKAGE, "com.selrivel.newbankao", "com.selrivel.common", "com.selrivel.course",
                  "com.selrivel.homework", "com.selrivel.learn", "com.selrivel.login", "com.selrivel.mineinfo",
                  "com.selrivel.activity", "com.weldemex.kuozhi", "com.hyphenate.easeim"]
# Packages whose R class is checked in under src/main/java.
CHECKED_IN_R = {"androidx.cardview", "com.qw.curtain.lib"}
NEWEST_FRAMEWORK_API = 29


def link_sources(excluded):
    out = os.path.join(TARGET, "src")
    shutil.rmtree(out, ignore_errors=True)
    for folder, _, files in os.walk(JAVA):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, JAVA)
            if any(fnmatch.fnmatch(rel, glob) for glob in excluded):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)


def unpack(aar, classes_dir):
    """Unzips one AAR under target/aar-x and its jars into classes_dir; returns the unpacked folder."""
    name = os.path.basename(aar)[:-4]
    folder = os.path.join(TARGET, "aar-x", name)
    if not os.path.isdir(folder):
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
        fix_resources(os.path.join(folder, "res"))
    jars = [os.path.join(folder, "classes.jar")]
    libs = os.path.join(folder, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    # Kotlin finds a library's top-level functions through its .kotlin_module file.
                    if entry.endswith(".kotlin_module") or entry.endswith(".class") and not entry.startswith("META-INF/"):
                        z.extract(entry, classes_dir)
    return folder


def fix_resources(res):
    """Makes an AAR's res readable for aapt2 10 (API 29): drops newer folders, macros and lStar."""
    if not os.path.isdir(res):
        return
    for sub in os.listdir(res):
        match = re.search(r"-v(\d+)$", sub)
        if match and int(match.group(1)) > NEWEST_FRAMEWORK_API:
            shutil.rmtree(os.path.join(res, sub))
    macros = {}
    values = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    for path in values:
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for path in values:
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
        new = new.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
        new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def manifest_package(folder):
    manifest = os.path.join(folder, "AndroidManifest.xml")
    if not os.path.isfile(manifest):
        return None
    match = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return match.group(1) if match else None


def aapt2(*args):
    result = subprocess.run(["aapt2", *args], capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        raise SystemExit("aapt2 " + args[0] + " failed")


def compile_res(res, out):
    if not os.path.isfile(out) or os.path.getmtime(out) < newest(res):
        aapt2("compile", "--dir", res, "-o", out)
    return out


def newest(folder):
    times = [os.path.getmtime(os.path.join(d, f)) for d, _, fs in os.walk(folder) for f in fs]
    return max(times + [os.path.getmtime(folder)])


def read_symbols(path):
    """R.txt lines as (type, name) -> (java type, value)."""
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, symbols, names=None):
    by_type = {}
    for (res_type, name), (java_type, value) in sorted(symbols.items()):
        if names is None or (res_type, name) in names:
            by_type.setdefault(res_type, []).append((java_type, name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for res_type in sorted(by_type):
        lines.append("  public static final class %s {" % res_type)
        for java_type, name, value in by_type[res_type]:
            if java_type == "int[]":
                value = "new int[]" + value
            lines.append("    public static final %s %s = %s;" % (java_type, name, value))
        lines.append("  }")
    lines.append("}")
    out = os.path.join(TARGET, "generated-sources/r", package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, "w", encoding="utf-8").write("\n".join(lines) + "\n")


def main():
    excluded = sys.argv[1].split() if len(sys.argv) > 1 else []
    link_sources(excluded)
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    aapt = os.path.join(TARGET, "aapt")
    os.makedirs(aapt, exist_ok=True)
    libraries = []  # (package, unpacked folder)
    main_aars = sorted(os.listdir(os.path.join(TARGET, "aar")))
    for aar in main_aars:
        folder = unpack(os.path.join(TARGET, "aar", aar), classes)
        libraries.append((manifest_package(folder), folder))
    test_dir = os.path.join(TARGET, "aar-test")
    for aar in sorted(os.listdir(test_dir)) if os.path.isdir(test_dir) else []:
        if aar not in main_aars:
            unpack(os.path.join(test_dir, aar), test_classes)

    zips = []
    for package, folder in libraries:
        res = os.path.join(folder, "res")
        if os.path.isdir(res) and os.listdir(res):
            zips.append(compile_res(res, os.path.join(aapt, os.path.basename(folder) + ".zip")))
    zips.append(compile_res(RES, os.path.join(aapt, "app.zip")))
    symbols_file = os.path.join(aapt, "R.txt")
    args = ["link", "-o", os.path.join(TARGET, "resources.ap_"), "-I", FRAMEWORK, "--manifest", MANIFEST,
            "--auto-add-overlay", "--stable-ids", os.path.join(ROOT, "tools/stable-ids.txt"),
            "--output-text-symbols", symbols_file]
    if os.path.isdir(ASSETS):
        args += ["-A", ASSETS]
    for z in zips:
        args += ["-R", z]
    aapt2(*args)

    shutil.rmtree(os.path.join(TARGET, "generated-sources/r"), ignore_errors=True)
    symbols = read_symbols(symbols_file)
    for package in APP_R_PACKAGES:
        write_r(package, symbols)
    for package, folder in libraries:
        own = os.path.join(folder, "R.txt")
        if package and package not in CHECKED_IN_R and package not in APP_R_PACKAGES and os.path.isfile(own):
            names = set(read_symbols(own))
            if names:
                write_r(package, symbols, names)

    config = os.path.join(test_classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_assets=%s\n" % ASSETS)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
