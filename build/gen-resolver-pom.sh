#!/bin/bash
# Generates android-deps/pom.xml (a resolver POM) from deps.txt.
# deps.txt lines: G:A:V[:type]; type = jar (default) | aar | bom (imported) | managed (only pinned in dependencyManagement).
# Every listed G:A:V is also pinned in dependencyManagement (as jar and as aar), because androidx POMs name
# AAR dependencies without <type> and with exact ranges like [1.5.0] that the root's dependencyManagement overrides.
set -eu
HERE=$(cd "$(dirname "$0")" && pwd)
KOTLIN=${KOTLIN_VERSION:-2.3.21}
OUT=$HERE/../target/android-deps/pom.xml; mkdir -p "$(dirname "$OUT")"
entries() { cat "$HERE/deps.txt" "$HERE/../target/android-deps/deps-auto.txt" 2>/dev/null | grep -v '^#' | grep . | sed "s/:KOTLIN/:$KOTLIN/"; }
{
cat <<H
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local.android</groupId><artifactId>android-deps-resolver</artifactId><version>1</version><packaging>pom</packaging>
<dependencyManagement><dependencies>
H
entries | while IFS=: read -r g a v t; do
  if [ "$t" = bom ]; then continue; fi
  echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version></dependency>"
  echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type></dependency>"
done
cat <<H
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-bom</artifactId><version>$KOTLIN</version><type>pom</type><scope>import</scope></dependency>
<dependency><groupId>org.jetbrains.kotlinx</groupId><artifactId>kotlinx-coroutines-bom</artifactId><version>1.10.2</version><type>pom</type><scope>import</scope></dependency>
<dependency><groupId>org.jetbrains.kotlinx</groupId><artifactId>kotlinx-serialization-bom</artifactId><version>1.9.0</version><type>pom</type><scope>import</scope></dependency>
H
entries | while IFS=: read -r g a v t; do
  if [ "$t" = bom ]; then echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>pom</type><scope>import</scope></dependency>"; fi
done
echo '</dependencies></dependencyManagement><dependencies>'
entries | while IFS=: read -r g a v t; do
  if [ "$t" = bom ] || [ "$t" = managed ]; then continue; fi
  typ=""; if [ -n "$t" ] && [ "$t" != jar ]; then typ="<type>$t</type>"; fi
  echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version>$typ</dependency>"
done
echo '</dependencies></project>'
} > "$OUT"
echo "wrote $OUT"
