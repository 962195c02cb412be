#!/usr/bin/env bash
# Builds the app and its tests into a private temp folder and runs the given test classes under
# Robolectric, without touching target/ (safe to run beside other builds). Needs one
# `mvn -B test-compile` first (AARs in target/aars).
# Usage: tools/test.sh some.pkg.SomeTest [other.Test ...]    (KEEP=1 keeps the temp folder)
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); T=$BASE/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
W=$(mktemp -d /tmp/test.XXXX); [ "${KEEP:-}" = 1 ] || trap 'rm -rf "$W"' EXIT
[ -f "$T/test-cp.txt" ] || (cd "$BASE" && mvn -B -q dependency:build-classpath -Dmdep.outputFile="$T/test-cp.txt" -Dmdep.includeScope=test >/dev/null)
for s in main test; do
  [ -d "$T/aar-$s-classes" ] && continue
  mkdir -p "$T/aar-$s-classes"
  for d in "$T"/aars/$s/*/; do for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/aar-$s-classes"; done; done
  rm -f "$T/aar-$s-classes/META-INF/MANIFEST.MF"
done
res=(-S "$BASE/src/main/res"); pk=()
for d in "$T"/aars/main/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" 2>/dev/null | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'); [ -n "$p" ] && pk+=("$p")
done
ext=(); [ -f "$T/framework-ext.apk" ] && ext=(-I "$T/framework-ext.apk")
mkdir -p "$W/R" "$W/classes" "$W/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${ext[@]}" \
  "${res[@]}" --extra-packages "$(IFS=:; echo "${pk[*]}")" -J "$W/R" -F "$W/app.ap_" 2>&1 | grep -v "entry count\|entryCount" | head -40
CP="$T/aar-main-classes:$T/aar-test-classes:$(cat "$T/test-cp.txt")"
find "$BASE/src/main/java" "$BASE/stubs" "$W/R" -name '*.java' > "$W/main.list"
javac -nowarn -encoding UTF-8 -proc:none -d "$W/classes" -cp "$CP" @"$W/main.list" 2>&1 | grep -v "^Note:" || true
(cd "$BASE/stubs" && find . -name '*.json' -exec cp --parents {} "$W/classes/" \;)
find "$BASE/src/test/java" -name '*.java' > "$W/test.list"
javac -nowarn -encoding UTF-8 -proc:none -d "$W/test-classes" -cp "$W/classes:$CP" @"$W/test.list" 2>&1 | grep -v "^Note:" || true
cp -r "$BASE/src/test/resources/." "$W/test-classes/"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.draritor.escortservice\n' \
  "$BASE/src/main/AndroidManifest.xml" "$W/app.ap_" > "$W/test-classes/com/android/tools/test_config.properties"
cd "$BASE" && java -Drobolectric.usePreinstrumentedJars=false -cp "$W/test-classes:$W/classes:$CP" org.junit.runner.JUnitCore "$@"
