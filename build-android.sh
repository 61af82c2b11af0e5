#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the aar libraries that copy-dependencies put in target/aar
# (and target/aar-test), puts their classes on the class path, and makes R and the resource table with
# aapt for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p aar-unpacked generated-sources/r tmp test-classes/com/android/tools
res=()
packages=()
for aar in aar/*.aar aar-test/*.aar; do
  dir=aar-unpacked/$(basename "$aar" .aar)
  rm -rf "$dir"
  unzip -q "$aar" -d "$dir"
  classes=classes
  case "$aar" in aar-test/*) classes=test-classes ;; esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  if [ "$classes" = classes ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    # aapt v1 does not know the <id name="x"/> form
    [ -f "$dir/res/values/values.xml" ] && sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' "$dir/res/values/values.xml"
    res+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  -F resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_resource_apk=$PWD/resources.ap_
android_merged_manifest=$(dirname "$PWD")/src/main/AndroidManifest.xml
android_custom_package=com.evlatec.doabulanpuasaramadhan
PROPERTIES
