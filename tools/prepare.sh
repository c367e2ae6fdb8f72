#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, before android-res.sh.
#   1. target/stubs/hosts: every host the sources name, mapped to 127.0.0.1 (or the address given) (read with
#      -Djdk.net.hosts.file by the test and start JVMs, so the app reaches the stand-in in stubs/)
#   2. target/stubs/{keystore,truststore}.p12: a certificate for those hosts, made by keytool
# usage: prepare.sh <basedir> <builddir> [stand-in address, default 127.0.0.1]
set -euo pipefail
BASE=$1; OUT=$2; ADDR=${3:-127.0.0.1}; SRC=$BASE/src/main/java; ST=$OUT/stubs

mkdir -p "$ST"

hosts=$(grep -rhoE 'https?://[A-Za-z0-9.-]+\.[A-Za-z]+' "$SRC" | sed -E 's|https?://||' | sort -u)
{ echo "127.0.0.1 localhost"; for h in $hosts; do echo "$ADDR $h"; done; } > "$ST/hosts.new"
if ! cmp -s "$ST/hosts.new" "$ST/hosts" || [ ! -f "$ST/truststore.p12" ]; then
  mv "$ST/hosts.new" "$ST/hosts"
  rm -f "$ST/keystore.p12" "$ST/truststore.p12" "$ST/stub.crt"
  san="dns:localhost,ip:127.0.0.1,ip:$ADDR"; for h in $hosts; do san="$san,dns:$h"; done
  keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=stubs" -ext "SAN=$san" -keystore "$ST/keystore.p12" -storetype PKCS12 \
    -storepass stubpass -keypass stubpass >/dev/null 2>&1
  keytool -exportcert -alias stub -keystore "$ST/keystore.p12" -storepass stubpass -file "$ST/stub.crt" >/dev/null 2>&1
  keytool -importcert -noprompt -alias stub -file "$ST/stub.crt" -keystore "$ST/truststore.p12" \
    -storetype PKCS12 -storepass stubpass >/dev/null 2>&1
fi
rm -f "$ST/hosts.new"
