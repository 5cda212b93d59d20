#!/bin/sh
# Stands in for the installed app's launchZalnetiaApp.sh, which the updater runs from the install folder to start
# the app again after an update, done or failed: starts the stand-in backend (BackendStandIn.java, see
# stubs/run-updater.sh) in the background with the options in stubs.env, unless one already listens on the
# backend port. Notes the call in stub-calls.log; the stand-in writes to stand-in.log, its process id goes to
# stand-in.pid.
APP=$(cd "$(dirname "$0")" && pwd)
. "$APP/stubs.env"
if listening; then
  echo "launchZalnetiaApp.sh: already running" >> "$APP/stub-calls.log"
  exit 0
fi
echo "launchZalnetiaApp.sh" >> "$APP/stub-calls.log"
nohup "$JAVA" -Duser.home="$USER_HOME" -cp "$APP_CP:$STANDIN_DIR/*" "$STANDIN_DIR/BackendStandIn.java" \
  --package "$PACKAGE" --version "$VERSION" ${PRIMARY:+--primary "$PRIMARY"} ${SECONDARY:+--secondary "$SECONDARY"} \
  >> "$APP/stand-in.log" 2>&1 < /dev/null &
echo $! > "$APP/stand-in.pid"
