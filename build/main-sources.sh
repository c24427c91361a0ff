#!/bin/bash
# The sources the build compiles: src/main/java less the files listed in build/excluded-sources.txt
# (those that don't compile yet, one path a line, relative to src/main/java). A line naming a file
# that doesn't exist fails the build, so the list can only name real files.
# usage: main-sources.sh <basedir> <outdir>
set -euo pipefail
BASE=$1; OUT=$2; LIST=$BASE/build/excluded-sources.txt
missing=0
if [ -f "$LIST" ]; then
  while IFS= read -r f; do
    [ -z "$f" ] && continue
    [ -f "$BASE/src/main/java/$f" ] || { echo "excluded-sources.txt names a missing file: $f" >&2; missing=1; }
  done < "$LIST"
fi
[ $missing -eq 0 ] || exit 1
rm -rf "$OUT"; mkdir -p "$OUT"
(cd "$BASE/src/main/java" && find . -type f | sed 's#^\./##' | sort) |
  { if [ -f "$LIST" ]; then grep -vxFf <(grep -v '^$' "$LIST") || true; else cat; fi; } |
  (cd "$BASE/src/main/java" && while IFS= read -r f; do mkdir -p "$OUT/$(dirname "$f")"; cp "$f" "$OUT/$f"; done)
echo "main-sources: $(find "$OUT" -type f | wc -l) files, $(grep -cv '^$' "$LIST" 2>/dev/null || echo 0) excluded"
