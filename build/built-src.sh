#!/bin/bash
# The sources that build: all of src/main/java and the SDK stand-ins in stubs/<name>/java (not the
# server, a test source), less the first-commit files listed in build/not-yet-built.txt.
set -e
cd "$(dirname "$0")/.."
OUT=target/built-src
rm -rf $OUT
mkdir -p $OUT
cp -r src/main/java/. $OUT/
for d in stubs/*/java; do
    [ "$d" = stubs/server/java ] || cp -r "$d/." $OUT/
done
while IFS= read -r f; do
    [ -n "$f" ] && rm -f "$OUT/${f#src/main/java/}"
done < build/not-yet-built.txt
