#!/usr/bin/env bash
# Builds the app and starts it under Robolectric; commands from the file argument or stdin.
#   tools/run-app.sh [script.txt]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" launcher.AppLauncher "$@"
