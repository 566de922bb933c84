#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project directory:
#   select-sources.sh OUT_DIR
# Lays OUT_DIR anew as a tree of links to every file under src/main/java except those named in
# left-out.txt (one path a line, relative to src/main/java; '#' starts a comment): the first-commit
# files that do not compile yet. kotlinc and javac then compile OUT_DIR instead of src/main/java.
set -euo pipefail
OUT=$1
SRC=$PWD/src/main/java
rm -rf "$OUT"; mkdir -p "$OUT"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' left-out.txt | sort -u > "$OUT.left-out"
(cd "$SRC" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
  | comm -23 - "$OUT.left-out" | while read -r f; do
    mkdir -p "$OUT/$(dirname "$f")"; ln -s "$SRC/$f" "$OUT/$f"
  done
echo "select-sources: $(find "$OUT" -type l | wc -l) files compiled, $(wc -l < "$OUT.left-out") left out"
