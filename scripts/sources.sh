#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) as: sources.sh <basedir> <build-dir>
# Lays out in <build-dir>/sources what the compilers read: src/main/java and stubs/, less the hand-written
# R$*.java tables that aapt's R replaces.
set -euo pipefail
base=$1; out=$2/sources
rm -rf "$out"; mkdir -p "$out"
cp -r "$base/src/main/java/." "$out/"
[ -d "$base/stubs" ] && cp -r "$base/stubs/." "$out/"
rm -f "$out"/com/meldezo/chacha/R\$*.java "$out"/com/google/android/material/R\$*.java
