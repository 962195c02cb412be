#!/usr/bin/env bash
# Compiles src/main/java + stubs/ + a fresh R into a private temp folder (safe to run beside others)
# and prints javac's errors. Needs one `mvn -B generate-sources` first (AARs copied to target/aars).
# Usage: tools/check.sh [--excluded]   (--excluded: leave out the pom's exclude list, as Maven does)
#        tools/check.sh --exclude-list  (print the files that must stay excluded for the rest to compile)
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); T=$BASE/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
W=$(mktemp -d /tmp/check.XXXX); trap 'rm -rf "$W"' EXIT
[ -f "$T/cp.txt" ] || (cd "$BASE" && mvn -B -q dependency:build-classpath -Dmdep.outputFile="$T/cp.txt" >/dev/null)
if [ ! -d "$T/aar-classes" ]; then
  mkdir -p "$T/aar-classes"
  for d in "$T"/aars/main/*/; do for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/aar-classes"; done; done
fi
res=(-S "$BASE/src/main/res"); pk=()
for d in "$T"/aars/main/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" 2>/dev/null | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'); [ -n "$p" ] && pk+=("$p")
done
mkdir -p "$W/R"
ext=(); [ -f "$T/framework-ext.apk" ] && ext=(-I "$T/framework-ext.apk")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${ext[@]}" \
  "${res[@]}" --extra-packages "$(IFS=:; echo "${pk[*]}")" -J "$W/R" 2>&1 | grep -v "entry count\|entryCount" | head -40
find "$BASE/src/main/java" "$BASE/stubs" "$W/R" -name '*.java' | sort > "$W/all"
excl() { sed -n 's|.*<exclude>\(.*\)</exclude>.*|\1|p' "$BASE/pom.xml"; }
run() { javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -d "$W/out" -cp "$T/aar-classes:$(cat "$T/cp.txt")" @"$1" 2>&1; }
mkdir -p "$W/out"
case "${1:-}" in
  --excluded) excl | sed "s|^|$BASE/src/main/java/|" > "$W/ex"; grep -vxFf "$W/ex" "$W/all" > "$W/list"; run "$W/list" ;;
  --exclude-list)
    cp "$W/all" "$W/list"; : > "$W/bad"
    while :; do
      rm -rf "$W/out"; mkdir -p "$W/out"
      run "$W/list" | grep -oE "^$BASE/[^:]+\.java" | sort -u > "$W/new"
      [ -s "$W/new" ] || break
      cat "$W/new" >> "$W/bad"; grep -vxFf "$W/new" "$W/list" > "$W/l2"; mv "$W/l2" "$W/list"
    done
    sort -u "$W/bad" | sed "s|^$BASE/src/main/java/||" ;;
  *) run "$W/all" ;;
esac
