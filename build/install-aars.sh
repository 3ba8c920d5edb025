#!/bin/bash
# Makes every AAR in the dependency closure of deps.txt usable by plain Maven:
#  1. resolve the closure of android-deps/pom.xml; whenever Maven asks for G:A:jar:V that only exists as an AAR,
#     download the AAR, take its classes.jar and install it as G:A:V (packaging jar) in the local repository; repeat.
#  2. write and install local.android:android-classpath:1.0 (a POM listing the whole closure as jars, no transitives),
#     which the build's pom.xml depends on (type pom).
set -u
HERE=$(cd "$(dirname "$0")" && pwd)
MVN="mvn -B -q"
DEP=org.apache.maven.plugins:maven-dependency-plugin:3.8.1
INST=org.apache.maven.plugins:maven-install-plugin:3.1.3
WORK=$HERE/../target/android-deps; mkdir -p "$WORK/aar"
CP_INSTALLED=~/.m2/repository/local/android/android-classpath/1.0/android-classpath-1.0.pom
if [ -f "$CP_INSTALLED" ] && [ -f "$CP_INSTALLED.deps" ] && cmp -s "$HERE/deps.txt" "$CP_INSTALLED.deps"; then
  echo "android-classpath is up to date with build/deps.txt"; exit 0
fi
"$HERE/gen-resolver-pom.sh" >/dev/null
install_aar_as_jar() { # g a v -> 0 if installed
  local g=$1 a=$2 v=$3 d="$WORK/aar/$1__$2__$3"
  $MVN $DEP:copy -Dartifact="$g:$a:$v:aar" -DoutputDirectory="$d" -Dmdep.overWriteReleases=true >/dev/null 2>&1 || return 1
  (cd "$d" && rm -rf x && mkdir x && cd x && unzip -q -o ../*.aar 'classes.jar' 'libs/*.jar' 2>/dev/null)
  [ -f "$d/x/classes.jar" ] || (cd "$d/x" && mkdir -p e && jar cf classes.jar -C e .)   # resource-only AAR
  # merge libs/*.jar (jars bundled inside the AAR) into the installed jar
  if ls "$d"/x/libs/*.jar >/dev/null 2>&1; then (cd "$d/x" && mkdir -p m && cd m && for j in ../libs/*.jar ../classes.jar; do unzip -q -o "$j"; done; rm -rf META-INF/*.SF META-INF/*.RSA META-INF/*.DSA; jar cf ../merged.jar .) && mv "$d/x/merged.jar" "$d/x/classes.jar"; fi
  $MVN $INST:install-file -Dfile="$d/x/classes.jar" -DgroupId="$g" -DartifactId="$a" -Dversion="$v" -Dpackaging=jar -DgeneratePom=false >/dev/null 2>&1
}
for round in $(seq 1 40); do
  log="$WORK/resolve-$round.log"
  mvn -B -f "$WORK/pom.xml" $DEP:list -DincludeScope=runtime -DoutputAbsoluteArtifactFilename=true -DoutputFile="$WORK/closure.txt" > "$log" 2>&1 && { echo "closure resolved in round $round"; break; }
  missing=$(grep -oE "([A-Za-z0-9_.-]+:){2}jar:[A-Za-z0-9_.+-]+ (was not found|\(absent\))|Could not find artifact ([A-Za-z0-9_.-]+:){2}jar:[A-Za-z0-9_.+-]+|The following artifacts could not be resolved: [^:]*(:[^:,]*){3}(, [^:,]+(:[^:,]*){3})*" "$log" | grep -oE "([A-Za-z0-9_.-]+:){2}jar:[A-Za-z0-9_.+-]+" | sort -u)
  conflict=$(grep -oE 'Could not resolve version conflict among \[.*\]' "$log" | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:(jar|aar):\[[^],]+,' | sed -E 's/:(jar|aar):\[/ /; s/,$//' | sort -k1,1 -k2,2V | awk '{last[$1]=$2} END {for (k in last) print k":"last[k]":managed"}')
  if [ -n "$conflict" ]; then echo "$conflict" | sed 's/^/  pin (exact-range conflict): /'; echo "$conflict" >> "$WORK/deps-auto.txt"; "$HERE/gen-resolver-pom.sh" >/dev/null; continue; fi
  if [ -z "$missing" ]; then echo "resolution failed for another reason (see $log):"; grep ERROR "$log" | head -3; exit 1; fi
  bad=0
  for m in $missing; do IFS=: read -r g a _ v <<< "$m"
    if install_aar_as_jar "$g" "$a" "$v"; then echo "  installed AAR classes as jar: $g:$a:$v"; else echo "  NOT SERVED (neither jar nor aar): $g:$a:$v"; bad=1; fi
  done
  [ $bad = 1 ] && { echo "stop: unserved artifacts above"; exit 1; }
done
# every AAR named with <type>aar</type> in the closure also needs its jar twin
grep -oE '^ +[^: ]+:[^:]+:aar:[^:]+' "$WORK/closure.txt" | tr -d ' ' | while IFS=: read -r g a _ v; do
  f=$(ls ~/.m2/repository/${g//.//}/$a/$v/$a-$v.jar 2>/dev/null); [ -n "$f" ] || { install_aar_as_jar "$g" "$a" "$v" && echo "  installed AAR classes as jar: $g:$a:$v"; }
done
# the flattened class path POM
CP="$WORK/android-classpath.pom"
{
echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>local.android</groupId><artifactId>android-classpath</artifactId><version>1.0</version><packaging>pom</packaging><dependencies>'
grep -oE '^ +[^: ]+:[^:]+:(jar|aar):[^:]+(:[^:]+)?' "$WORK/closure.txt" | tr -d ' ' | awk -F: '{print $1":"$2":"$4}' | sort -u | while IFS=: read -r g a v; do
  echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
done
echo '</dependencies></project>'
} > "$CP"
$MVN $INST:install-file -Dfile="$CP" -DpomFile="$CP" -Dpackaging=pom >/dev/null 2>&1 && echo "installed local.android:android-classpath:1.0 ($(grep -c '<dependency>' "$CP") entries)" && cp "$HERE/deps.txt" "$CP_INSTALLED.deps"
