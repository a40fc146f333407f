#!/usr/bin/env python3
"""Recomputes out-of-build.txt: starts from an empty list, compiles (mvn clean compile) and adds each
first-commit file that has an error, until the build is green. A file only in conflict with another
file (a redeclaration) stays in when its name has no .N. part and the other has.
The first build's output is kept in the temp folder as first-build.log.
Usage (from the project's root): tools/refill-list.py [--keep] [--try FILE]
  --keep starts from the current list; --try FILE (with --keep) first takes the paths that FILE names
  off it, which is much faster than starting from empty after work on a known set of files.
"""
import os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'out-of-build.txt')
HEADER = '# First-commit source files that do not compile yet (see README.md). Written by tools/refill-list.py.\n'


def errors(log):
    found = {}
    for line in log.splitlines():
        if 'ERROR' not in line:
            continue
        m = re.search(r'(?:file://)?(/[^:\s\[]+\.(?:kt|java))', line)
        if m and os.path.exists(m.group(1)):
            path = os.path.relpath(os.path.realpath(m.group(1)), ROOT)
            found.setdefault(path, []).append(line)
    return found


def main():
    listed = set()
    if '--keep' in sys.argv:
        listed = {l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')}
        if '--try' in sys.argv:
            listed -= {l.strip() for l in open(sys.argv[sys.argv.index('--try') + 1]) if l.strip()}
    for i in range(1, 60):
        with open(LIST, 'w') as f:
            f.write(HEADER + ''.join(p + '\n' for p in sorted(listed)))
        r = subprocess.run(['mvn', '-q', 'clean', 'compile'], cwd=ROOT, capture_output=True, text=True)
        if r.returncode == 0:
            print(f'green after {i} builds, {len(listed)} files listed')
            return
        if i == 1:  # every file's errors, for finding what blocks the most files
            with open(os.path.join(tempfile.gettempdir(), 'first-build.log'), 'w') as f:
                f.write(r.stdout + r.stderr)
        found = errors(r.stdout + r.stderr)
        add = [p for p, lines in found.items()
               if not (all('Redeclaration' in l or 'duplicate class' in l for l in lines)
                       and not re.search(r'\.\d+\.(kt|java)$', p))] or list(found)
        add = [p for p in add if p not in listed]
        if not add:
            sys.stdout.write(r.stdout[-5000:])
            sys.exit('build fails outside the sources that can be listed')
        listed.update(add)
        print(f'build {i}: {len(add)} more files listed, {len(listed)} in all')
    sys.exit('no green build')


if __name__ == '__main__':
    main()
