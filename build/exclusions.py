#!/usr/bin/env python3
"""Recomputes the exclusion list in pom.xml: the src/main/java files that do not compile yet.

Run from the project's root after `mvn -B -ntp generate-sources` (R and the unpacked AARs must be in target/):
    python3 build/exclusions.py
It compiles all Kotlin (sources: every .kt and .java, R, stubs/java) and drops each .kt file with an error until the
Kotlin compile passes, then compiles the Java files and drops each one with an error, and repeats both until nothing is
dropped. Every file of src/main/java left out is written between EXCLUDES-BEGIN and EXCLUDES-END, one line each.
"""
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.path.abspath(os.getcwd())
SRC = os.path.join(ROOT, "src/main/java")
WORK = os.path.join(ROOT, "target/exclusions")
M2 = os.path.expanduser("~/.m2/repository")


def sources(d):
    return sorted(os.path.join(p, f) for p, _, fs in os.walk(d) for f in fs if f.endswith((".java", ".kt")))


def class_path():
    out = os.path.join(WORK, "cp.txt")
    subprocess.run(["mvn", "-q", "-B", "-ntp", "dependency:build-classpath", "-Dmdep.includeScope=compile",
                    "-Dmdep.outputFile=" + out], cwd=ROOT, check=True)
    jars = [p for p in open(out).read().strip().split(":") if p and not p.endswith(".aar")]
    aar_classes = os.path.join(WORK, "aar-classes")
    if not os.path.isdir(aar_classes):
        for jar in glob.glob(os.path.join(ROOT, "target/aar/*/classes.jar")) + glob.glob(os.path.join(ROOT, "target/aar/*/libs/*.jar")):
            with zipfile.ZipFile(jar) as z:
                z.extractall(aar_classes, [n for n in z.namelist() if n.endswith(".class")])
    return ":".join(jars + [aar_classes])


def kotlin_compiler():
    v = "2.2.21"
    names = [f"org/jetbrains/kotlin/kotlin-compiler-embeddable/{v}/kotlin-compiler-embeddable-{v}.jar",
             f"org/jetbrains/kotlin/kotlin-stdlib/{v}/kotlin-stdlib-{v}.jar",
             f"org/jetbrains/kotlin/kotlin-script-runtime/{v}/kotlin-script-runtime-{v}.jar",
             f"org/jetbrains/kotlin/kotlin-daemon-embeddable/{v}/kotlin-daemon-embeddable-{v}.jar",
             "org/jetbrains/annotations/13.0/annotations-13.0.jar"]
    jars = [os.path.join(M2, n) for n in names]
    jars += sorted(glob.glob(os.path.join(M2, "org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar")))[-1:]
    jars += sorted(glob.glob(os.path.join(M2, "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar")))[-1:]
    return ":".join(jars)


def bad_files(out, ext, keep):
    found = set()
    for m in re.finditer(r"^(?:e: )?(?:file://)?(\S+?\." + ext + r"):\d+:(?:\d+:)? error", out, re.M):
        path = m.group(1) if m.group(1).startswith("/") else os.path.join(ROOT, m.group(1))
        found.add(os.path.normpath(path))
    return found & keep


def main():
    os.makedirs(WORK, exist_ok=True)
    cp, kcp = class_path(), kotlin_compiler()
    extra = sources(os.path.join(ROOT, "target/generated-sources/r")) + sources(os.path.join(ROOT, "stubs/java"))
    keep = set(sources(SRC))
    while True:
        while True:
            args = os.path.join(WORK, "kotlin-args")
            open(args, "w").write("\n".join(sorted(keep) + extra))
            shutil.rmtree(os.path.join(WORK, "k"), ignore_errors=True)
            r = subprocess.run(["java", "-Xmx6g", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                                "-d", os.path.join(WORK, "k"), "-cp", cp, "-jvm-target", "17", "-no-stdlib",
                                "-no-reflect", "-nowarn", "@" + args], cwd=ROOT, capture_output=True, text=True)
            if r.returncode == 0:
                break
            bad = bad_files(r.stdout + r.stderr, "kt", keep)
            if not bad:
                raise SystemExit("kotlinc failed outside src/main/java:\n" + (r.stdout + r.stderr)[-3000:])
            keep -= bad
        shutil.rmtree(os.path.join(WORK, "j"), ignore_errors=True)
        os.makedirs(os.path.join(WORK, "j"))
        args = os.path.join(WORK, "java-args")
        open(args, "w").write("\n".join(f for f in sorted(keep) + extra if f.endswith(".java")))
        r = subprocess.run(["javac", "-d", os.path.join(WORK, "j"), "-cp", cp + ":" + os.path.join(WORK, "k"),
                            "-nowarn", "-Xmaxerrs", "100000", "-proc:none", "-encoding", "UTF-8", "@" + args],
                           cwd=ROOT, capture_output=True, text=True)
        if r.returncode == 0:
            break
        bad = bad_files(r.stdout + r.stderr, "java", keep)
        if not bad:
            raise SystemExit("javac failed outside src/main/java:\n" + (r.stdout + r.stderr)[-3000:])
        keep -= bad
    excluded = sorted(os.path.relpath(f, SRC) for f in set(sources(SRC)) - keep)
    pom = open(os.path.join(ROOT, "pom.xml")).read()
    a = pom.index("<!-- EXCLUDES-BEGIN -->") + len("<!-- EXCLUDES-BEGIN -->")
    b = pom.index("<!-- EXCLUDES-END -->")
    b = pom.rindex("\n", 0, b) + 1
    lines = "".join(f"                    <exclude>{e}</exclude>\n" for e in excluded)
    open(os.path.join(ROOT, "pom.xml"), "w").write(pom[:a] + "\n" + lines + pom[b:])
    print(f"{len(keep)} files compile, {len(excluded)} excluded")


if __name__ == "__main__":
    main()
