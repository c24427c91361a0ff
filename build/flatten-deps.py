#!/usr/bin/env python3
"""Flatten Android (AAR) dependencies the way Gradle resolves them, for a Maven pom.

Why: Maven picks the *nearest* version of a transitive dependency, Gradle the *highest*; and the POMs of
material >= 1.2 and constraintlayout 2.x name their AAR dependencies without <type>aar</type>, so Maven
looks for .jar files that do not exist. This script walks the POMs itself (fetching missing ones with
`mvn dependency:get`), picks the highest version of every groupId:artifactId, reads each artifact's
<packaging> (aar or jar), and prints a flat <dependency> list, each with <exclusions> of everything, to
paste into the pom's <dependencies>.

usage: flatten-deps.py [--pin g:a:v ...] [--group PREFIX ...] g:a:v [g:a:v ...]
  --pin g:a:v     force that version (like a Gradle strict constraint), e.g. androidx.core:core:1.6.0
  --group PREFIX  also walk and flatten groupIds starting with PREFIX (e.g. com.facebook.android)
Only groups androidx.* and com.google.android.material (and --group ones) are walked and flattened; any other dependency
(kotlin-stdlib, guava's listenablefuture, ...) is printed as a comment: declare it yourself if missing.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET

REPO = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
FLAT = ['androidx.', 'com.google.android.material']

def vkey(v):
    return [(1, int(p)) if p.isdigit() else (0, p) for p in re.split(r'[.\-]', v)]

def pom_path(g, a, v):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    for g, a, v in coords:
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

def read_pom(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        fetch([(g, a, v)])
    if not os.path.exists(p):
        sys.exit(f'cannot fetch POM of {g}:{a}:{v} (not served?): choose a served version with --pin {g}:{a}:VERSION')
    root = ET.parse(p).getroot()
    def t(e, name):
        x = e.find(NS + name)
        return x.text.strip() if x is not None and x.text else None
    packaging = t(root, 'packaging') or 'jar'
    deps = []
    ds = root.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        scope = t(d, 'scope') or 'compile'
        if scope in ('test', 'provided', 'system') or t(d, 'optional') == 'true':
            continue
        ver = (t(d, 'version') or '').strip('[]()')
        deps.append((t(d, 'groupId'), t(d, 'artifactId'), ver.split(',')[0]))
    return packaging, deps

def main(argv):
    pins, roots = {}, []
    it = iter(argv)
    for x in it:
        if x == '--pin':
            g, a, v = next(it).split(':'); pins[(g, a)] = v
        elif x == '--group':
            FLAT.append(next(it))
        else:
            roots.append(tuple(x.split(':')))
    selected, packaging, others = {}, {}, {}
    changed = True
    while changed:                      # fixpoint: highest requested version of every reachable module
        changed = False
        want, seen = {}, set()
        stack = [r for r in roots]
        while stack:
            g, a, v = stack.pop()
            if not any(g.startswith(f) for f in FLAT):
                others[(g, a)] = max(others.get((g, a), v), v, key=vkey); continue
            v = pins.get((g, a), max(v, selected.get((g, a), v), key=vkey))
            want[(g, a)] = max(want.get((g, a), v), v, key=vkey)
            if (g, a, v) in seen: continue
            seen.add((g, a, v))
            pk, deps = read_pom(g, a, v)
            packaging[(g, a, v)] = pk
            stack.extend(deps)
        if want != selected:
            selected, changed = want, True
    out = []
    for (g, a), v in sorted(selected.items()):
        pk = packaging.get((g, a, v)) or read_pom(g, a, v)[0]
        typ = '' if pk in ('jar', 'bundle') else f'<type>{pk}</type>'
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    for (g, a), v in sorted(others.items()):   # not flattened: declare them yourself (Maven resolves their deps)
        out.append(f'    <!-- also wanted by the above: {g}:{a}:{v} -->')
    print('\n'.join(out))

if __name__ == '__main__':
    main(sys.argv[1:])
