#!/usr/bin/env python3
"""Build step run by Maven in generate-sources.

Maven can't put an AAR on the classpath: this unzips each AAR's classes (and its libs/*.jar) into
target/classes, runs Debian's aapt over the app's and the AARs' resources to make the R classes and
the resource package, and writes the config through which Robolectric finds them.
"""
import glob
import os
import re
import subprocess
import zipfile

TARGET = "target"
CLASSES = os.path.join(TARGET, "classes")
AARS = os.path.join(TARGET, "aars")
EXPLODED = os.path.join(TARGET, "aars-exploded")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unzip_jar(jar, into):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if not name.endswith("/") and not name.startswith("META-INF/"):
                z.extract(name, into)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(AARS, "*.aar"))):
        out = os.path.join(EXPLODED, os.path.basename(aar)[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.isfile(jar):
                unzip_jar(jar, CLASSES)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            res_dirs.append(res)
            with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    gen = os.path.join(TARGET, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-S", "src/main/res", "-A", "src/main/assets"]
    for res in res_dirs:
        cmd += ["-S", res]
    if packages:
        cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "news.ap_")]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(TARGET, "news.ap_")))
        f.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
        f.write("android_custom_package=com.solrovia.news\n")


if __name__ == "__main__":
    main()
