#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml). Inputs (env):
#   BUILD_DIR, CLASSES_DIR, TEST_CLASSES_DIR, MANIFEST, RES_DIR, ASSETS_DIR, EXTRA_PACKAGES, FRAMEWORK_RES,
#   JAVA_DIR, KOTLIN_STAGING, KOTLIN_FILES
# Needs: aapt, unzip (Debian packages aapt, android-framework-res, unzip).
set -euo pipefail
AAR_FILES="$BUILD_DIR/aar-files"      # .aar files copied here by maven-dependency-plugin
AAR_DIR="$BUILD_DIR/aar"              # one unpacked directory per AAR
GEN="$BUILD_DIR/generated-sources/aapt"
APK="$BUILD_DIR/resources.ap_"
ASSETS="$BUILD_DIR/merged-assets"
mkdir -p "$AAR_DIR/main" "$AAR_DIR/test" "$CLASSES_DIR" "$TEST_CLASSES_DIR" "$GEN" "$ASSETS"

# 1. unpack each AAR (only when the .aar is newer than its unpacked copy); its classes go
#    onto the class path by unpacking classes.jar + libs/*.jar into target/classes (test AARs:
#    into target/test-classes).
for scope in main test; do
  [ -d "$AAR_FILES/$scope" ] || continue
  dest_classes="$CLASSES_DIR"; [ "$scope" = test ] && dest_classes="$TEST_CLASSES_DIR"
  for aar in "$AAR_FILES/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    # test list = all scopes; keep only the test-only AARs there
    [ "$scope" = test ] && [ -e "$AAR_FILES/main/$(basename "$aar")" ] && continue
    d="$AAR_DIR/$scope/$(basename "$aar" .aar)"
    if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ] || [ ! -f "$dest_classes/.aar-$(basename "$aar")" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$dest_classes"
      done
      touch "$d/.stamp" "$dest_classes/.aar-$(basename "$aar")"
    fi
  done
done

# 2. aapt: R.java for the app package, the extra packages and every AAR's package; resources.ap_
shopt -s nullglob
res_args=(-S "$RES_DIR")                # app res first = highest priority
pkgs="$EXTRA_PACKAGES"
for d in "$AAR_DIR"/main/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  # an R class only for AARs whose code has one (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
# merged assets: AARs' first, then the app's (app wins)
for d in "$AAR_DIR"/main/*/assets "$ASSETS_DIR"; do
  [ -d "$d" ] && cp -a "$d/." "$ASSETS/"
done
# skip aapt when nothing changed since the last run
if [ -f "$APK" ] && [ -n "$(find "$GEN" -name R.java | head -1)" ] && [ -z "$(find "$MANIFEST" "$RES_DIR" "$ASSETS_DIR" "$AAR_FILES" -newer "$APK" 2>/dev/null | head -1)" ]; then
  echo "aapt: up to date"
else
  rm -rf "$GEN"; mkdir -p "$GEN"
  aapt package -f -m --auto-add-overlay \
    -M "$MANIFEST" "${res_args[@]}" -A "$ASSETS" -I "$FRAMEWORK_RES" \
    --extra-packages "$pkgs" -J "$GEN" -F "$APK"
  echo "aapt: R.java for $(find "$GEN" -name R.java | wc -l) packages, $APK"
fi

# 3. Robolectric build-system config (read from the test class path)
mkdir -p "$TEST_CLASSES_DIR/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$MANIFEST" "$APK" \
  > "$TEST_CLASSES_DIR/com/android/tools/test_config.properties"

# 4. Kotlin's view of src/main/java: links to every Java file and to the Kotlin files in the build
rm -rf "$KOTLIN_STAGING"; mkdir -p "$KOTLIN_STAGING"
(cd "$JAVA_DIR" && find . -name '*.java') | while read -r f; do
  mkdir -p "$KOTLIN_STAGING/$(dirname "$f")"; ln -s "$JAVA_DIR/$f" "$KOTLIN_STAGING/$f"
done
for f in $KOTLIN_FILES; do
  mkdir -p "$KOTLIN_STAGING/$(dirname "$f")"; ln -s "$JAVA_DIR/$f" "$KOTLIN_STAGING/$f"
done
