#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) as: sources.sh <basedir> <build-dir> <all>
# Lays out in <build-dir>/sources what the compilers read: src/main/java and stubs/ (and src/test/java in
# <build-dir>/test-sources), less
#  - the hand-written R$*.java tables that aapt's R replaces (always), and
#  - the first-commit files named in build-excluded.txt, unless <all> is true (profile "all").
set -euo pipefail
base=$1; out=$2/sources; tests=$2/test-sources; all=$3
rm -rf "$out" "$tests"; mkdir -p "$out" "$tests"
cp -r "$base/src/test/java/." "$tests/"
cp -r "$base/src/main/java/." "$out/"
[ -d "$base/stubs" ] && cp -r "$base/stubs/." "$out/"
rm -f "$out"/com/meldezo/chacha/R\$*.java "$out"/com/google/android/material/R\$*.java
if [ "$all" != true ]; then
  { grep -vE '^\s*(#|$)' "$base/build-excluded.txt" || true; } | while read -r f; do rm -f "$out/$f" "$tests/${f#test:}"; done
fi
