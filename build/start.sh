#!/bin/bash
# Starts the program under Robolectric (its host here): builds it, starts the local server from
# stubs/server on a free loopback port, creates the Application the manifest names and launches its
# launcher activity pointed at that server; prints what the screen shows and saves target/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx8g -Xss8m}"
bash build/install-aars.sh >/dev/null
mvn -B -q -ntp test-compile
LOG=$(mktemp); bash stubs/server/run.sh 0 > "$LOG" 2>&1 & SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
for i in $(seq 1 100); do grep -q 'listening on' "$LOG" && break; sleep 0.2; done
URL="http://$(grep -o 'listening on [0-9.:]*' "$LOG" | head -1 | cut -d' ' -f3)"
echo "local server: $URL"
mvn -B -q -ntp surefire:test -Dtest=StartProgram -Dsolmero.server="$URL" -Dsurefire.failIfNoSpecifiedTests=false
