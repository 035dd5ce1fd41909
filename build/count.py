#!/usr/bin/env python3
"""Prints how many of the first commit's Java files the build compiled (a file counts when its
top-level class is in target/classes; a $-named piece counts with its outer class; a file renamed or
moved since is looked up where it is now)."""
import os, re, subprocess, sys

classes = sys.argv[1] if len(sys.argv) > 1 else "target/classes"
def git(*args):
    return subprocess.run(["git"] + list(args), capture_output=True, text=True, check=True).stdout
try:
    first = git("rev-list", "--max-parents=0", "HEAD").split()[-1]
    paths = [p for p in git("ls-tree", "-r", "--name-only", first).splitlines() if p.endswith(".java")]
    moved = dict(line.split("\t")[1:] for line in git("diff", "-M", "--name-status", "--diff-filter=R", first).splitlines())
except (subprocess.CalledProcessError, IndexError, FileNotFoundError):
    sys.exit(0)
held = 0
for path in paths:
    source = open(moved[path], encoding="utf-8").read() if path in moved else git("show", first + ":" + path)
    package = re.search(r"^\s*package\s+([\w.]+)\s*;", source, re.M)
    name = os.path.basename(moved.get(path, path))[:-5].split("$")[0]
    folder = package.group(1).replace(".", "/") if package else ""
    held += os.path.exists(os.path.join(classes, folder, name + ".class"))
print(f"compile set: {held} of the first commit's {len(paths)} Java files compiled")
