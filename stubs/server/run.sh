#!/bin/sh
# Local replacement server (stub) for the app's messaging server.
# Usage: stubs/server/run.sh [PORT]   (0 or none = any free port; the chosen port is printed)
# Stop with Ctrl-C or kill.
set -e
here=$(cd "$(dirname "$0")" && pwd)
out="$here/target/stub-server"
mkdir -p "$out"
javac -d "$out" "$here"/src/main/java/com/solmero/stubserver/*.java
exec java -cp "$out" com.solmero.stubserver.StubServer "${1:-0}" "$here/seed.json"
