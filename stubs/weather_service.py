# Stand-in for the weather service: answers every GET on localhost:PORT with the line TEXT.
import http.server, sys

class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        self.send_response(200)
        self.end_headers()
        self.wfile.write(sys.argv[2].encode() + b"\n")

http.server.HTTPServer(("localhost", int(sys.argv[1])), Handler).serve_forever()
