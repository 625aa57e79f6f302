#!/usr/bin/env python3
"""The compile set of the first commit's sources.

  python3 tools/compile_set.py errors   compiles every file under src/main/java at once (with stubs/ and
                                        the generated R), never fails, and writes the errors per file to
                                        target/errors/by-file.txt (and all of javac's output to javac.txt)
  python3 tools/compile_set.py update   finds the largest set of files that compiles (leaving out each file
                                        with an error, then each that needed a left-out one, until none
                                        fails) and writes the left-out files into pom.xml's <excludes>

Run `mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt` once first
(it unpacks the libraries and makes R). Options: --pom FILE (another pom, as tools/part-build.sh uses),
--target DIR (another build folder).
"""
import collections, os, re, subprocess, sys, tempfile

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MAIN = os.path.join(TOP, "src/main/java")
OPTS = dict(zip(sys.argv[2::2], sys.argv[3::2]))
TARGET = os.path.abspath(OPTS.get("--target", os.path.join(TOP, "target")))
POM = os.path.abspath(OPTS.get("--pom", os.path.join(TOP, "pom.xml")))
ERR = re.compile(r"^(/\S+\.java):(\d+): error: (.*)$")


def sources(root):
    out = []
    for d, _, files in os.walk(root):
        out += [os.path.join(d, f) for f in files if f.endswith(".java")]
    return sorted(out)


def javac(files):
    cp = open(os.path.join(TARGET, "cp.txt")).read().strip()
    cp = os.path.join(TARGET, "classes") + os.pathsep + cp
    with tempfile.TemporaryDirectory() as out:
        argfile = os.path.join(out, "files")
        with open(argfile, "w") as f:
            f.write("\n".join(files))
        empty = os.path.join(out, "empty")
        os.mkdir(empty)
        r = subprocess.run(["javac", "-J-Xmx6g", "-proc:none", "-nowarn", "-encoding", "UTF-8", "--release", "17",
                            "-Xmaxerrs", "1000000", "-sourcepath", empty, "-cp", cp, "-d", out, "@" + argfile],
                           capture_output=True, text=True)
    errors = collections.defaultdict(list)
    last = None
    for line in r.stderr.splitlines():
        m = ERR.match(line)
        if m:
            last = errors[m.group(1)]
            last.append(f"{m.group(2)}: {m.group(3)}")
        elif last and line.startswith("  symbol:"):
            last[-1] += " " + line.split(":", 1)[1].strip()
    return r.returncode, r.stderr, errors


def extra():
    return sources(os.path.join(TOP, "stubs")) + sources(os.path.join(TARGET, "generated-sources"))


def errors():
    files = sources(MAIN)
    _, text, errs = javac(files + extra())
    d = os.path.join(TARGET, "errors")
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "javac.txt"), "w").write(text)
    with open(os.path.join(d, "by-file.txt"), "w") as f:
        for path in sorted(errs, key=lambda p: os.path.relpath(p, TOP)):
            f.write(f"{os.path.relpath(path, TOP)}\t{len(errs[path])}\n")
            for e in errs[path]:
                f.write(f"    {e}\n")
    bad = [p for p in errs if p.startswith(MAIN)]
    print(f"{len(files)} files under src/main/java, {len(bad)} with errors; "
          f"{sum(len(v) for v in errs.values())} errors in all; {d}/by-file.txt")


def update():
    # second copies: helpers split out of an owner that does the same work inline (README); built once, in the owner
    copies = os.path.join(TOP, "tools/second-copies.txt")
    files = sources(MAIN)
    left = {os.path.join(MAIN, l.strip()) for l in open(copies) if l.strip() and not l.startswith("#")}
    while True:
        rc, text, errs = javac([f for f in files if f not in left] + extra())
        if rc == 0:
            break
        bad = {p for p in errs if p.startswith(MAIN)}
        if not bad:
            sys.exit("errors outside src/main/java (stubs/ or generated):\n" + text[-4000:])
        left |= bad
        print(f"leaving out {len(left)}", file=sys.stderr)
    pom = POM
    text = open(pom).read()
    lines = "".join(f"            <exclude>{os.path.relpath(p, MAIN)}</exclude>\n" for p in sorted(left))
    text = re.sub(r"(<!-- The first-commit files that don't compile yet: see README.md. -->\n)(.*?)(          </excludes>)",
                  lambda m: m.group(1) + lines + m.group(3), text, flags=re.S)
    open(pom, "w").write(text)
    print(f"{len(files) - len(left)} of {len(files)} files compile; {len(left)} left out in {os.path.basename(pom)}")


if __name__ == "__main__":
    {"errors": errors, "update": update}[sys.argv[1] if len(sys.argv) > 1 else "errors"]()
