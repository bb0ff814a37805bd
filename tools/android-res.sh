#!/usr/bin/env bash
# Android resources for the Maven build (run by exec-maven-plugin in generate-sources):
# unpack the AARs onto the class paths, compile src/main/res with the AARs' res by Debian's aapt (ids of the
# hand-written R.java pinned), write the library R classes, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
G=$T/generated-res
rm -rf "$G" "$T/generated-sources/aapt"
mkdir -p "$G/public/values" "$G/fw-extra/res/values" "$T/generated-sources/aapt" "$T/classes" "$T/test-classes/com/android/tools"

# 1. unpack each AAR; its classes go to target/classes (main) or target/test-classes (test)
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; unzip -qo "$aar" -d "$d"
      # aapt v1 does not know these aapt2 forms
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[a-z|]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
        -e 's#<attr name="(android:[^"]*)" format="[a-z|]*"\s*/>#<attr name="\1"/>#g' {} + 2>/dev/null || true
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
    fi
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out"; fi
    for j in "$d"/libs/*.jar; do if [ -e "$j" ]; then unzip -qo "$j" -d "$out"; fi; done
  done
  # keep the Kotlin module files: they let kotlinc find the libraries' extension functions (core-ktx)
  if [ -d "$out/META-INF" ]; then
    find "$out/META-INF" -type f ! -name '*.kotlin_module' -delete
    find "$out/META-INF" -type d -empty -delete
  fi
  rm -f "$out/module-info.class"
done

# 2. the ids of the hand-written R.java, pinned (public.xml), and the type slots of library-only types
RES_DIRS=()
for d in $T/aars/main/*/; do
  case "$d" in *-28.0.0/|*/runtime-1.1.1/|*/viewmodel-1.1.1/) continue;; esac   # the old support library: its classes only, for SmartRefreshLayout
  [ -d "$d/res" ] && RES_DIRS+=("$d")
done
python3 tools/pin-ids.py src/main/java/com/calletor/solaiot/R.java "$G/public/values/public.xml" "${RES_DIRS[@]}"

# 3. android:attr/lStar (API 31) is not in framework-res.apk 29: a tiny extra "android" package holds it
python3 - "$G/fw-extra" <<'PY'
import sys
d=sys.argv[1]
open(d+'/AndroidManifest.xml','w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
attrs=''.join('<attr name="pad%d" format="integer"/>'%i for i in range(1607))
open(d+'/res/values/attrs.xml','w').write('<resources>'+attrs+'<attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>\n')
PY
aapt package -f -x -M "$G/fw-extra/AndroidManifest.xml" -S "$G/fw-extra/res" -I "$FW" -F "$G/fw-extra/fw-extra.apk" 2>&1 | grep -v 'entry count inconsistent' || true

# 4. aapt over the app's res (first -S wins) and the AARs' res
ARGS=(-S "$G/public" -S src/main/res)
for d in "${RES_DIRS[@]}"; do ARGS+=(-S "$d/res"); done
[ -d src/main/assets ] && ARGS+=(-A src/main/assets)
mkdir -p "$G/java"; rm -f $T/resources.ap_
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${ARGS[@]}" \
  -I "$FW" -I "$G/fw-extra/fw-extra.apk" -F $T/resources.ap_ -J "$G/java" --output-text-symbols "$G" \
  2>&1 | grep -v 'entry count inconsistent' | grep -v '^ResourceType W' >&2 || true
[ -f $T/resources.ap_ ] || { echo "aapt failed" >&2; exit 1; }

# 5. R classes: the app's from aapt, each library's with its own symbols and the final values
python3 tools/library-r.py "$G" "$T/generated-sources/aapt" "${RES_DIRS[@]}"

# 6. Robolectric reads the compiled resources and the manifest from here
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.calletor.solaiot
PROPS
