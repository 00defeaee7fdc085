// The merged helper ef.y_2 under the second name its Apollo callers import (D = possibleTypes, w = evaluate).
package ef

typealias SharedFlowFactory = y_2
