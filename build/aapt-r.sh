#!/bin/bash
# Resource compile with Debian's aapt v1 (apt-get install aapt android-framework-res), run by pom.xml at
# generate-sources right after the stage-sources copy:
#  1. target/res-public/values/public.xml pins every id of the hand-kept R files (they stay in the tree,
#     out of the build: build/excluded.txt), plus one slot per type with no fixed id (0x01 stays empty);
#  2. the AARs' res/ folders (build/res-libs.txt) are copied to target/lib-res and cleaned of what aapt v1
#     and the API 29 framework-res do not know (newer android: attrs, <macro>);
#  3. aapt writes R.java for com.solmero and every package whose R the code imports straight into
#     target/stage, the resource apk target/app.ap_ and target/aapt/R.txt;
#  4. each other library gets an R with the names of its own R.txt (the AAR jars ship none);
#  5. target/test-classes/com/android/tools/test_config.properties tells Robolectric where they are.
set -eu
BASE=$(cd "$(dirname "$0")/.." && pwd)
T=$BASE/target; STAGE=$T/stage; PY="python3 $BASE/build/aapt_res.py"
FW=/usr/share/android-framework-res/framework-res.apk
REPO=${MAVEN_REPO:-$HOME/.m2/repository}
command -v aapt >/dev/null && [ -f $FW ] || { echo "aapt-r.sh: needs: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$T/aapt" "$STAGE"

# 2. library res (cached by the list's content)
LIBS=$T/lib-res
if [ ! -f "$LIBS/.done" ] || ! cmp -s "$BASE/build/res-libs.txt" "$LIBS/.done"; then
  rm -rf "$LIBS"; mkdir -p "$LIBS"
  aapt dump resources $FW | grep -oE "spec resource 0x0101[0-9a-f]{4} android:attr/\w+" | sed 's#.*/##' > "$T/aapt/framework-attrs.txt"
  AARS=$(grep -vE '^\s*(#|$)' "$BASE/build/res-libs.txt" | while IFS=: read -r g a v; do echo "$REPO/${g//.//}/$a/$v/$a-$v.aar"; done)
  $PY libres "$LIBS" "$T/aapt/framework-attrs.txt" $AARS > "$LIBS/.packages"
  cp "$BASE/build/res-libs.txt" "$LIBS/.done"
fi
LIBDIRS=$(ls -d "$LIBS"/*/ 2>/dev/null | sed 's#/$##')
S_LIBS=""; for d in $LIBDIRS; do [ -d "$d/res" ] && S_LIBS="$S_LIBS -S $d/res"; done

# 1. public.xml from the hand-kept R files
J=$BASE/src/main/java/com/solmero
$PY public "$T/res-public" $J/R.java $J/utils/ui/R.java $J/sdk_common/R.java $J/document_scanner/R.java \
  $J/camera/R.java $J/feature_flags/R.java $J/ttandroid/R.java "$BASE/src/main/res" $(for d in $LIBDIRS; do echo "$d/res"; done)

# 3. aapt: app packages + the library R classes the code names
APP_PKGS=com.solmero.utils.ui:com.solmero.sdk_common:com.solmero.document_scanner:com.solmero.camera:com.solmero.feature_flags:com.solmero.ttandroid:com.sylelio:com.solmero.onboarding:com.solmero.voiceassist:com.solmero.notification:com.solmero.search:com.solmero.voip:com.solmero.search_patient_context:com.solmero.patient_profile:com.solmero.softphone:com.solmero.clicktocall:com.solmero.search.parity.composables:cz.dorvezo.libsoftphone
NAMED_LIB_PKGS=coil.gif:com.google.android.material:com.airbnb.lottie:androidx.navigation.ui:androidx.appcompat
# aapt v1 reads the manifest against API 29: newer android: attributes are left out of its copy
sed -E 's/ android:(dataExtractionRules|foregroundServiceType)="[^"]*"//g' "$BASE/src/main/AndroidManifest.xml" > "$T/aapt/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$T/aapt/AndroidManifest.xml" \
  -S "$BASE/src/main/res" -S "$T/res-public" $S_LIBS -I $FW \
  -J "$STAGE" --extra-packages $APP_PKGS:$NAMED_LIB_PKGS --output-text-symbols "$T/aapt" -F "$T/app.ap_"

# 4. the other libraries' R classes
$PY libr "$STAGE" "$T/aapt/R.txt" "com.solmero:$APP_PKGS:$NAMED_LIB_PKGS" "$LIBS/.removed-styleable-attrs" $LIBDIRS

# 5. Robolectric
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.solmero\n' \
  "$BASE/src/main/AndroidManifest.xml" "$T/app.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
echo "aapt-r.sh: R for $(grep -c . "$T/aapt/R.txt") resources, $T/app.ap_"
